/*
 * Opens ScanSettingActivity through an explicit intent. The scan-finished screen is not finished,
 * so it stays behind the settings screen.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Intent;
import android.view.View;

class ScanSettingClickListener implements View.OnClickListener {

	final ScanFinishedActivity activity;

	ScanSettingClickListener(ScanFinishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ScanSettingActivity.class);
		activity.startActivity(intent);
	}
}
