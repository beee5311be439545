/*
 * Handles the continue button of the cancel-scan dialog built by SpeedScanCancelListener: it
 * dismisses the dialog and resumes the owning activity's scanner.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class ScanContinueListener implements View.OnClickListener {

	final SpeedScanCancelListener owner;
	private final DialogFactory dialog;

	ScanContinueListener(SpeedScanCancelListener owner, DialogFactory dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.scanActivity.scanner.resumeScan();
	}
}
