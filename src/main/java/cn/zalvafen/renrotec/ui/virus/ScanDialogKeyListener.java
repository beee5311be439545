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
		boolean callback = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			dialog.dismiss();
			owner.scanActivity.scanner.resumeScan();
			callback = true;
			break;
		default:
			callback = false;
		}
		return callback;
	}
}
