/*
 * Clears the activity's cancelling flag whenever its dialog is dismissed, so a later message 7
 * skips its own dismiss call.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.content.DialogInterface;

class OptimizeDialogDismissListener implements DialogInterface.OnDismissListener {

	final OptimizeActivity activity;

	OptimizeDialogDismissListener(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		this.activity.cancelling = false;
	}
}
