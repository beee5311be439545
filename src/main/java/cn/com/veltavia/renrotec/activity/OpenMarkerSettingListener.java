/*
 * Opens MarkerSettingActivity and finishes PrivatenoActivity, so the back key does not return to
 * it.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Intent;
import android.view.View;

class OpenMarkerSettingListener implements View.OnClickListener {

	final PrivatenoActivity activity;

	OpenMarkerSettingListener(PrivatenoActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MarkerSettingActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
