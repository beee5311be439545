/*
 * Handles the cancel button of the running screen's cleaning dialog: it raises the checker's
 * cancelled flag, then removes that dialog by its id.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	CancelClickListener(OptimizeAppRunningActivity activity) {
		this.activity = activity;
	}

	final OptimizeAppRunningActivity activity;

	@Override
	public void onClick(View view) {
		activity.checker.cancelled = true;
		activity.removeDialog(OptimizeAppRunningActivity.DIALOG_CLEANING);
	}
}
