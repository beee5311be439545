package cn.zalvafen.renrotec.ui.virus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens for "com.chinaunicom.peotec", sent by PackageAddReceiver when a package is removed with
 * extra "packageName" ("package:&lt;name&gt;"). When the removed package is the one PyActivity
 * shows (prefs "normalmode"/packagename), the notice is closed.
 */
class PeotecReceiver extends BroadcastReceiver {
	final PyActivity activity;

	PeotecReceiver(PyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String removed = intent.getStringExtra("packageName").replaceAll("package:", "");
		if (removed.equals(activity.normalPrefs.getString("packagename", ""))) {
			activity.finish();
		}
	}
}
