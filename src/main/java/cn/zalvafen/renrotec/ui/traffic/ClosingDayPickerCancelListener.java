/*
 * Cancel button of the day picker; it dismisses closingDayPickerDialog and leaves the stored
 * closing day untouched.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class ClosingDayPickerCancelListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	ClosingDayPickerCancelListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.closingDayPickerDialog.dismiss();
	}

}
