/*
 * Dialog-button handler that commits show_cloud_help as false to the owning CloudBase's
 * preferences, without dismissing anything itself.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.content.DialogInterface;

class HelpDismissListener implements DialogInterface.OnClickListener {

	final CloudBase base;
	
	HelpDismissListener(CloudBase base) {
		this.base = base;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		base.preferences.edit().putBoolean("show_cloud_help", false).commit();
	}
}
