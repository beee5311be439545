/*
 * Key listener for the optimize dialog: the back key dismisses the dialog and is reported as
 * consumed, while every other key returns false and passes through.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.content.DialogInterface;
import android.view.KeyEvent;

class OptimizeDialogKeyListener implements DialogInterface.OnKeyListener {

	final OptimizeActivity activity;

	OptimizeDialogKeyListener(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

		boolean flag = false;

		switch (keyCode) {

			default:
				 break;

			case KeyEvent.KEYCODE_BACK:
				dialog.dismiss();
				flag = true;
				break;
		}

		return flag;
	}
}
