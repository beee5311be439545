/*
 * Ticking the first-day box unticks the last-day box; EndDayCheckListener does the reverse.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class StartDayCheckListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	StartDayCheckListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.startDayCheck.setChecked(true);
		activity.endDayCheck.setChecked(false);
	}

}
