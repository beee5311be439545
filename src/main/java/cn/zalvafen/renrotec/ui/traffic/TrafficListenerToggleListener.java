/*
 * Flips the traffic monitoring switch, enables the over-limit warning switch only while monitoring
 * is on, and saves the new state as the traffic service status.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class TrafficListenerToggleListener implements View.OnClickListener {

	final TrafficSettingActivity activity;
	TrafficListenerToggleListener(TrafficSettingActivity act) {
		this.activity=act;
	}
	@Override
	public void onClick(View v) {
		activity.trafficListenerPref.toggle();
		activity.overMaxWarnPref.setEnabled(activity.trafficListenerPref.isChecked());
		activity.trafficPrefs.setTrafficServiceStatus(activity.trafficListenerPref.isChecked());
	}

}
