/*
 * Click handler that only dismisses the activity's clearAllDialog, leaving stored traffic data and
 * settings untouched.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final TrafficSettingActivity activity;

	DialogCancelListener(TrafficSettingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.clearAllDialog.dismiss();
	}

}
