/*
 * Opens MainSetting from HomeActivity with request code 10, so the result MainSetting sets, such
 * as RESULT_OK from DismissHandler, comes back under that code.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {

	final HomeActivity activity;

	SettingsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), MainSetting.class);
		activity.startActivityForResult(intent, 10);
	}

}
