/*
 * Raises the running screen's checker cancelled flag when the cleaning dialog is cancelled, for
 * example with the back key; it does not remove the dialog.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	DialogCancelListener(OptimizeAppRunningActivity activity) {
		this.activity = activity;
	}

	final OptimizeAppRunningActivity activity;

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.checker.cancelled = true;
	}

}
