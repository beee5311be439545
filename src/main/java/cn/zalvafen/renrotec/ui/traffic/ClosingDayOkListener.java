/*
 * Confirm button of the closing-day dialog: it saves day 1 or the last day of the month, depending
 * on which check box is ticked, then refreshes the summaries and closes the dialog.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class ClosingDayOkListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	ClosingDayOkListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		if (activity.startDayCheck.isChecked()) {
			activity.trafficPrefs.setGprsClosingDay(1);
			
		} else if (activity.endDayCheck.isChecked()) {
			activity.trafficPrefs.setGprsClosingDay(activity.dayOptionArray.length);
		}
		activity.onResume();
		activity.closingDayDialog.dismiss();

	}

}
