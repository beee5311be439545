/*
 * Click handler for TrafficWarnDialogForDay that only finishes the warning activity and leaves
 * mobile data as it is.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class DayWarnDismissListener implements View.OnClickListener {

	

	final TrafficWarnDialogForDay dialog;
	DayWarnDismissListener(TrafficWarnDialogForDay warnDialog) {
		this.dialog=warnDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.finish();
	}

}
