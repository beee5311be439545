/*
 * Moves the suspect-SMS dialog back to the previous queued message. It lowers
 * SecurityApplication.clickNextSms, a 1-based position, by one while it is above 1. It then sets
 * the arrow images and fills the dialog's views from the message at the new position, the mirror
 * of NextSmsClickListener on the same shared state.
 */
package cn.zalvafen.renrotec;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.com.veltavia.renrotec.R;

class PreviousSmsClickListener implements View.OnClickListener {
	
	final SuspectSmsDialog dialog;

	PreviousSmsClickListener(SuspectSmsDialog suspectSmsDialog) {
		this.dialog = suspectSmsDialog;
	}

	@Override
	public void onClick(View v) {
		// Position 1 is the first message, so a click there does nothing.
		if (SecurityApplication.clickNextSms > 1) {
			SecurityApplication.clickNextSms--;
			// With only one message queued, both arrows are hidden because there is nothing to
			// step to.
			if (SecurityApplication.suspectedSms.size() == 1) {
				// 关闭按钮
				this.dialog.rightArrow.setVisibility(View.INVISIBLE);
				this.dialog.leftArrow.setVisibility(View.INVISIBLE);
			} else {
				if (SecurityApplication.suspectedSms.size() == SecurityApplication.clickNextSms) {
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
				}
				// At position 1 the left arrow is greyed and the right stays active. For example,
				// stepping from 2 to 1 of 3.
				if (SecurityApplication.clickNextSms == 1&& SecurityApplication.suspectedSms.size() >= 2) {
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
				} else {
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
				}
			}
			
			// lastSms is the message at the new position, index clickNextSms minus one; position 2
			// reads index 1.
			SuspectSms lastSms = SecurityApplication.suspectedSms
					.get(SecurityApplication.clickNextSms - 1);
			SpannableString content = new SpannableString(this.dialog.getString(R.string.dirty_sms_simple) + lastSms.body);
			// The 8-character prefix gets 14dp and its colour, and the body from 8 onward gets
			// 16dp.
			content.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new AbsoluteSizeSpan(16, true), 8, 8+lastSms.body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			content.setSpan(new ForegroundColorSpan(this.dialog.getResources().getColor(R.color.dirty_sms_simple)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			this.dialog.phoneNumberView.setText(lastSms.phoneNumber);
			this.dialog.locationView.setText(lastSms.senderName);
			this.dialog.contentView.setText(content);
			this.dialog.smsCountView.setText("" + SecurityApplication.suspectedSms.size());
			this.dialog.timeView.setText(lastSms.receiveTime);
		}
	}
}
