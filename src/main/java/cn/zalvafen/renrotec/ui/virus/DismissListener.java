/*
 * Resets the activity's clearDialogShowing flag whenever the confirmation dialog closes, whether
 * by confirm, cancel or back, so ClearLogClickListener can open another one.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

	final ClearLogClickListener listener;

	DismissListener(ClearLogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		listener.activity.clearDialogShowing = false;
	}

}
