/*
 * Click handler that only dismisses planDialog, without reading planEdit as
 * TrafficLimitConfirmListener does on confirm.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class SecondDialogCancelListener implements View.OnClickListener {
	final TrafficSettingActivity activity;
	SecondDialogCancelListener(TrafficSettingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.planDialog.dismiss();
	}

}
