/*
 * Opens the system uninstall screen for the package name saved under "packagename" in the private
 * "normalmode" preferences. If nothing is saved, the URI is just "package:" with no name after it.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PyUninstallClickListener implements View.OnClickListener {
	final PyActivity activity;
	PyUninstallClickListener(PyActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.normalPrefs = activity.getSharedPreferences("normalmode", Context.MODE_PRIVATE); // holds the package to uninstall
		Uri packageUri = Uri.parse("package:" + activity.normalPrefs.getString("packagename", ""));
		Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
		activity.startActivity(uninstallIntent);
	}

}
