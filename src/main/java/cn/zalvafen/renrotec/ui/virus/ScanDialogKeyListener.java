/*
 * Treats Back in the cancel-scan dialog like the continue button: it dismisses the dialog, resumes
 * the scan and reports the key as handled. Any other key returns false and is left to the dialog.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ScanDialogKeyListener implements DialogInterface.OnKeyListener {

	final SpeedScanCancelListener owner;

	ScanDialogKeyListener(SpeedScanCancelListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialog.dismiss();
			owner.scanActivity.scanner.resumeScan();
			handled = true;
			break;
		default:
			handled = false;
		}
		return handled;
	}
}
