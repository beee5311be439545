package cn.zalvafen.renrotec;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.com.veltavia.renrotec.R;
import renrotec.NumberListManager;

/**
 * Handles the remove button. It adds the sender to the number list (NumberListManager.getNumberId
 * inserts it) and drops the shown message from the shared queue. The SMS itself is not deleted
 * from the store here.
 */
class RemoveSmsClickListener implements View.OnClickListener {
	
	final SuspectSmsDialog dialog;

	RemoveSmsClickListener(SuspectSmsDialog suspectSmsDialog) {
		this.dialog = suspectSmsDialog;
	}

	@Override
	public void onClick(View v) {
		// An empty queue has nothing to remove, so reset the shared state and close.
		if (SecurityApplication.suspectedSms.size() == 0) {
			SecurityApplication.count = 0;
			SecurityApplication.clickNextSms = 0;
			SecurityApplication.suspectedSms.clear();
			SecurityApplication.suspectNumbers.clear();
			this.dialog.finish();// 关闭对话框，
		} else if (SecurityApplication.suspectedSms.size() == 1) {
			// With one message left, take its number out of suspectNumbers, clear all state and close.
			SecurityApplication.suspectNumbers.remove(SecurityApplication.mNumber);
			SuspectSms sms = SecurityApplication.suspectedSms.get(SecurityApplication.suspectedSms.size() - 1);
			NumberListManager.getInstance(this.dialog).addNumber(
					(sms.phoneNumber));
			SecurityApplication.count = 0;
			SecurityApplication.clickNextSms = 0;
			SecurityApplication.suspectedSms.clear();
			SecurityApplication.suspectNumbers.clear();
			this.dialog.finish();// 关闭对话框，
		} else if (SecurityApplication.clickNextSms <= SecurityApplication.suspectedSms.size()) {
			SuspectSms sms = SecurityApplication.suspectedSms.get(
					SecurityApplication.clickNextSms - 1);
			NumberListManager.getInstance(this.dialog).addNumber(
					(sms.phoneNumber));
			SecurityApplication.suspectedSms.remove(sms);
			SecurityApplication.count--;
			// Step back so the position stays within the shorter list. For example, showing 3 of 3
			// leaves 2 of 2.
			if (SecurityApplication.clickNextSms > SecurityApplication.suspectedSms.size()) {
				SecurityApplication.clickNextSms--;
			}
			if (SecurityApplication.suspectedSms.size() == 1) {
				this.dialog.rightArrow.setVisibility(View.INVISIBLE);
				this.dialog.leftArrow.setVisibility(View.INVISIBLE);
			} else {
				if (SecurityApplication.suspectedSms.size() == SecurityApplication.clickNextSms) {
					// 删除之后，只剩下前一条了，右边的按钮不能单击
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
				} else if (SecurityApplication.clickNextSms == 1&& SecurityApplication.suspectedSms.size() >= 2) {
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
				} else {
					this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
					this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
				}
			}
			// The position equals the size when the shown message is now the last. Then show the
			// new last message.
			if (SecurityApplication.clickNextSms == SecurityApplication.suspectedSms.size()) {
				// 删除中间内容，把最后一条信息的内容填入
				SuspectSms tmp = SecurityApplication.suspectedSms.get(SecurityApplication.clickNextSms - 1);
				SpannableString content = new SpannableString(this.dialog.getString(R.string.dirty_sms_simple) + tmp.body);
				// These spans assume dirty_sms_simple is exactly 8 characters, with the body
				// starting at index 8.
				content.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new AbsoluteSizeSpan(16, true), 8, 8+tmp.body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new ForegroundColorSpan(this.dialog.getResources().getColor(R.color.dirty_sms_simple)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				this.dialog.phoneNumberView.setText(tmp.phoneNumber);
				this.dialog.locationView.setText(tmp.senderName);
				this.dialog.contentView.setText(content);
				this.dialog.smsCountView.setText("" + SecurityApplication.suspectedSms.size());
				this.dialog.timeView.setText(tmp.receiveTime);
			} else {
				// This shows the message that slid into the removed slot. For example, showing 2
				// of 4 leaves position 2 and displays what was message 3.
				SuspectSms tmp = SecurityApplication.suspectedSms.get(SecurityApplication.clickNextSms - 1);
				SpannableString content = new SpannableString(this.dialog.getString(R.string.dirty_sms_simple) + tmp.body);
				content.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new AbsoluteSizeSpan(16, true), 8, 8+tmp.body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				content.setSpan(new ForegroundColorSpan(this.dialog.getResources().getColor(R.color.dirty_sms_simple)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				this.dialog.phoneNumberView.setText(tmp.phoneNumber);
				this.dialog.locationView.setText(tmp.senderName);
				this.dialog.contentView.setText(content);
				this.dialog.smsCountView.setText("" + SecurityApplication.suspectedSms.size());
				this.dialog.timeView.setText(tmp.receiveTime);
			}
		}
	}

}
