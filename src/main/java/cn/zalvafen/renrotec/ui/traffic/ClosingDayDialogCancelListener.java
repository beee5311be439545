/*
 * Cancel button of the closing-day dialog; it dismisses closingDayDialog without writing anything
 * to the traffic preferences.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class ClosingDayDialogCancelListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	ClosingDayDialogCancelListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.closingDayDialog.dismiss();
	}

}
