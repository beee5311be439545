/*
 * Launches the package named under "packagename" in the private "normalmode" preferences, when the
 * package manager has a launch intent for it. The activity is closed either way.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

class LaunchAppClickListener implements View.OnClickListener
{
	final PyActivity activity;

	LaunchAppClickListener(PyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PackageManager packageManager = activity.getPackageManager();
		activity.normalPrefs = activity.getSharedPreferences("normalmode", PyActivity.MODE_PRIVATE);
		String appPackageName = activity.normalPrefs.getString("packagename", "");
		Intent it = new Intent();
		it = packageManager.getLaunchIntentForPackage(appPackageName);
		// A null intent means the package has no launchable entry, so nothing starts, but the
		// activity still finishes.
		if (it != null)
		{
			activity.startActivity(it);
		}
		activity.finish();
	}
}
