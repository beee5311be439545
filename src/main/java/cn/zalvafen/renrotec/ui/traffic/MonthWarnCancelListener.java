/*
 * Cancel button of the month warning dialog: it restores warnPercent from the stored warning
 * value, which discards any seek bar change, and dismisses the dialog.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class MonthWarnCancelListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	MonthWarnCancelListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.warnPercent = activity.trafficPrefs.getTrafficWarnValue();
		activity.monthWarnDialog.dismiss();
	}

}
