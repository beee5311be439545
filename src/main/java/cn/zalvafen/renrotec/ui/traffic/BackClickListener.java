/*
 * Title-bar left button handler that finishes TrafficSettingActivity when clicked.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	BackClickListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
