/*
 * Toggles the over-limit warning switch and stores its new checked state as the alarm status, but
 * only while the traffic service status is on; otherwise it shows a long toast and changes
 * nothing.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;

class OverMaxToggleListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	OverMaxToggleListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		if(activity.trafficPrefs.getTrafficServiceStatus()){
			activity.overMaxWarnPref.toggle();
			activity.trafficPrefs.setTrafficAlarmStatus(activity.overMaxWarnPref.isChecked());
		}else{
			Toast.makeText(SecurityApplication.getContext() ,
					R.string.traffic_service_un_open,
					Toast.LENGTH_LONG).show();
		}
		
	
	}

}
