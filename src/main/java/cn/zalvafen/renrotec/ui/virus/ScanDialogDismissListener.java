/*
 * Clears cancelDialogShowing whenever the cancel-scan dialog is dismissed, by button or key, so
 * the cancel control can open it again.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.DialogInterface;

class ScanDialogDismissListener implements DialogInterface.OnDismissListener {

	final SpeedScanCancelListener owner;

	ScanDialogDismissListener(SpeedScanCancelListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.scanActivity.cancelDialogShowing = false;
	}
}
