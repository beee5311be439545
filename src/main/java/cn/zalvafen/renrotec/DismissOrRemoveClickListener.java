/*
 * Handles a click that deletes the shown suspect SMS or, with nothing queued, closes the dialog.
 * It works on shared state in SecurityApplication: suspectedSms (the queue), clickNextSms (a
 * 1-based position into it), count and suspectNumbers. When two or more messages remain after a
 * deletion, it adjusts the position, sets the arrow images and refills the dialog's views from the
 * message now at that position. When none or one message remains, it clears all state and finishes
 * the dialog.
 */
package cn.zalvafen.renrotec;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import renrotec.SmsHelper;

class DismissOrRemoveClickListener implements View.OnClickListener {
	
	final SuspectSmsDialog dialog;

	DismissOrRemoveClickListener(SuspectSmsDialog suspectSmsDialog) {
		this.dialog = suspectSmsDialog;
	}

	@Override
	public void onClick(View v) {
		// An empty queue has nothing to delete, so every shared value is reset and the dialog
		// closes.
		if (SecurityApplication.suspectedSms.size() == 0) {
			SecurityApplication.count = 0;
			SecurityApplication.clickNextSms = 0;
			SecurityApplication.suspectedSms.clear();
			SecurityApplication.suspectNumbers.clear();
			this.dialog.finish();// 关闭对话框，
		} else {
			// The toast is shown before either deletion path, so it also appears when the last
			// message is removed and the dialog closes.
			Toast.makeText(this.dialog, "该条信息已加入到骚扰拦截列表", Toast.LENGTH_LONG).show();
			if (SecurityApplication.suspectedSms.size() == 1) {
				// With one message left, mNumber is dropped from suspectNumbers and the SMS is
				// deleted by matching sender and body. All state is then cleared before closing.
				SecurityApplication.suspectNumbers.remove(SecurityApplication.mNumber);
				SuspectSms sms = SecurityApplication.suspectedSms.get(SecurityApplication.suspectedSms.size() - 1);
				// 删除这条短信
				SmsHelper.getInstance(this.dialog).deleteSmsByAddressAndBody(sms.phoneNumber, sms.body);
				SecurityApplication.count = 0;
				SecurityApplication.clickNextSms = 0;
				SecurityApplication.suspectedSms.clear();
				SecurityApplication.suspectNumbers.clear();
				this.dialog.finish();// 关闭对话框，
			} else if (SecurityApplication.clickNextSms <= SecurityApplication.suspectedSms.size()) {
				// clickNextSms is 1-based, so position 2 reads index 1.
				SuspectSms sms=SecurityApplication.suspectedSms.get(SecurityApplication.clickNextSms - 1);
				// 删除这条短信
				SmsHelper.getInstance(this.dialog).deleteSmsByAddressAndBody(sms.phoneNumber, sms.body);
				
				// Removing by object shifts every later message one slot left, which is why the
				// same position now points at the next message.
				SecurityApplication.suspectedSms.remove(sms);
				// count is kept equal to the queue size because NextSmsClickListener uses it as
				// the upper bound for stepping forward.
				SecurityApplication.count--;
				// When the last message was removed, step the position back so it stays within the
				// shorter list. For example, showing position 3 of 3 leaves position 2 of 2.
				if (SecurityApplication.clickNextSms > SecurityApplication.suspectedSms.size()) {
					SecurityApplication.clickNextSms--;
				}
				// A single remaining message needs no navigation, so both arrows are hidden rather
				// than greyed.
				if (SecurityApplication.suspectedSms.size() == 1) {
					this.dialog.rightArrow.setVisibility(View.INVISIBLE);
					this.dialog.leftArrow.setVisibility(View.INVISIBLE);
				} else {
					if (SecurityApplication.suspectedSms.size() == SecurityApplication.clickNextSms) {
						// 删除之后，只剩下前一条了，右边的按钮不能单击
						this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right_unclick);
						this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
					} else if (SecurityApplication.clickNextSms == 1 && SecurityApplication.suspectedSms.size() >= 2) {
						this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left_unclick);
						this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
					} else {
						this.dialog.leftArrow.setImageResource(R.drawable.te_sms_left);
						this.dialog.rightArrow.setImageResource(R.drawable.te_sms_right);
					}
				}
				// When the position equals the size, show the new last message.
				if (SecurityApplication.clickNextSms == SecurityApplication.suspectedSms.size()) {
					// 删除中间内容，把最后一条信息的内容填入
					final SuspectSms tmp = SecurityApplication.suspectedSms.get(SecurityApplication.clickNextSms - 1);
					SpannableString content = new SpannableString(this.dialog.getString(R.string.dirty_sms_simple) + tmp.body);
					// The spans assume the dirty_sms_simple prefix is 8 characters long.
					// Characters 0 to 8 get 14dp text and the prefix colour, and the body from 8
					// to 8 plus its length gets 16dp.
					content.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					content.setSpan(new AbsoluteSizeSpan(16, true), 8, 8+tmp.body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					content.setSpan(new ForegroundColorSpan(this.dialog.getResources().getColor(R.color.dirty_sms_simple)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					
					this.dialog.phoneNumberView.setText(tmp.phoneNumber);
					this.dialog.locationView.setText(tmp.senderName);
					this.dialog.contentView.setText(content);
					// The count view shows how many messages remain, not the current position.
					this.dialog.smsCountView.setText("" + SecurityApplication.suspectedSms.size());
					this.dialog.timeView.setText(tmp.receiveTime);
					// 不销毁activity
				} else {
					// Otherwise show index clickNextSms - 1, the message that slid into the removed
					// slot. For example, showing 1 of 3 keeps position 1 and displays what was
					// message 2.
					final SuspectSms tmp = SecurityApplication.suspectedSms.get(
							SecurityApplication.clickNextSms - 1);

					// The message text is styled the same way as in the other branch, with the
					// 8-character prefix spans.
					SpannableString content = new SpannableString(
							this.dialog.getString(R.string.dirty_sms_simple)
									+ tmp.body);
					content.setSpan(new AbsoluteSizeSpan(14, true), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					content.setSpan(new AbsoluteSizeSpan(16, true), 8, 8+tmp.body.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					content.setSpan(new ForegroundColorSpan(this.dialog.getResources().getColor(R.color.dirty_sms_simple)), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					this.dialog.phoneNumberView.setText(tmp.phoneNumber);
					this.dialog.locationView.setText(tmp.senderName);
					this.dialog.contentView.setText(content);
					this.dialog.smsCountView.setText("" + SecurityApplication.suspectedSms.size());
					this.dialog.timeView.setText(tmp.receiveTime);
					// 不销毁activity
				}
			}
		}
	}
}
