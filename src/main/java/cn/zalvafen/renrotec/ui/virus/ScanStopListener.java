/*
 * Handles the stop button of the cancel-scan dialog. It dismisses the dialog, resumes the scanner
 * and then cancels it, finishes the scan activity and saves the scan log. In cloud mode the
 * activity is first pushed onto the shared ActivityStack.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.ActivityStack;

class ScanStopListener implements View.OnClickListener {

	final SpeedScanCancelListener owner;
	private final DialogFactory dialog;

	ScanStopListener(SpeedScanCancelListener owner, DialogFactory dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.scanActivity.scanner.resumeScan();
		owner.scanActivity.scanner.cancelScan(owner.scanActivity, owner.scanActivity.cloudMode);
		if (owner.scanActivity.cloudMode) {
			ActivityStack.getInstance().push(owner.scanActivity);
		}
		owner.scanActivity.finish();
		owner.scanActivity.saveScanLog();
	}
}
