/*
 * Click handler that forwards any tap to TrafficSettingActivity, asking it to show the closing-day
 * picker.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class ActivityRefClickListener implements View.OnClickListener {
	final TrafficSettingActivity activity;
	ActivityRefClickListener (TrafficSettingActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.showClosingDayPicker();
	}
}
