/*
 * Confirm handler for the unsubscribe dialog: it sends the fixed text to the fixed number through
 * SmsSender, with the report activity as context, then closes the dialog.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

import renrotec.SmsSender;

class ConfirmUnsubscribeListener implements View.OnClickListener {
	
	final UnsubscribeClickListener parent;
	
	ConfirmUnsubscribeListener(UnsubscribeClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		SmsSender.sendSms("1060000000", "QXVIP", parent.report);
		parent.report.dialog.dismiss();
	}
	
}
