/*
 * Moves the suspect-SMS dialog forward to the next queued message. It raises
 * SecurityApplication.clickNextSms, a 1-based position, by one while it is below count. It then
 * sets the arrow images for the directions still open and fills the dialog's views from the
 * message at the new position. PreviousSmsClickListener does the reverse on the same shared state.
 */
package cn.zalvafen.renrotec;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.com.veltavia.renrotec.R;

class NextSmsClickListener implements View.OnClickListener {
	
	final SuspectSmsDialog dialog;

	NextSmsClickListener(SuspectSmsDialog suspectSmsDialog) {
		this.dialog = suspectSmsDialog;
	}

	@Override
	public void onClick(View v) {
		// count is the upper bound, so a click on the last message does nothing.
		if (SecurityApplication.clickNextSms < SecurityApplication.count) {
			SecurityApplication.clickNextSms++;
			// A queue of one has nowhere to go, so both arrows are hidden.
			if (SecurityApplication.suspectedSms.size() == 1) {
				// 关闭按钮
				this.dialog.rightArrow.setVisibility(View.INVISIBLE);
				this.dialog.leftArrow.setVisibility(View.INVISIBLE);
			} else {
				if (SecurityApplication.clickNextSms == 1&& SecurityApplication.suspectedSms.size() >= 2) {
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
				} else {
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
				}
				// This check runs after the first pair so that on the last position the greyed
				// right arrow overrides the plain one. For example, stepping from 2 to 3 of 3.
				if (SecurityApplication.suspectedSms.size() == SecurityApplication.clickNextSms) {
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
				}
			}
			// The index is the position minus one, so position 3 reads index 2.
			SuspectSms tmp = SecurityApplication.suspectedSms.get(SecurityApplication.clickNextSms - 1);
			SpannableString content = new SpannableString(
					this.dialog.getString(R.string.dirty_sms_simple) + tmp.body);
			// Characters 0 to 8, the prefix, get 14dp and its colour; the body after them gets
			// 16dp.
			content.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new AbsoluteSizeSpan(16, true), 8, 8+tmp.body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new ForegroundColorSpan(this.dialog.getResources().getColor(R.color.dirty_sms_simple)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			this.dialog.phoneNumberView.setText(tmp.phoneNumber);
			this.dialog.locationView.setText(tmp.senderName);
			this.dialog.contentView.setText(content);
			// The count view shows the queue size, not the current position.
			this.dialog.smsCountView.setText("" + SecurityApplication.suspectedSms.size());
			this.dialog.timeView.setText(tmp.receiveTime);
		}
	}
}
