/*
 * Ticking the last-day box unticks the first-day box; StartDayCheckListener does the reverse.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class EndDayCheckListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	EndDayCheckListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.startDayCheck.setChecked(false);
		activity.endDayCheck.setChecked(true);
	}

}
