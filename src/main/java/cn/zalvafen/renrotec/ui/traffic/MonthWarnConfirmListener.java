/*
 * Confirm button of the month warning dialog: it writes warnPercent to preferences only when
 * percentChanged is set, then refreshes the summaries and closes the dialog.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class MonthWarnConfirmListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	MonthWarnConfirmListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		if (activity.percentChanged) {
			activity.trafficPrefs
					.setTrafficWarnValue(activity.warnPercent);
		}
		activity.onResume();
		activity.monthWarnDialog.dismiss();
	}

}
