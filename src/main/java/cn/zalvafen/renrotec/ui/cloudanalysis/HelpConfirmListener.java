/*
 * Handles the help dialog's Done button. It commits show_cloud_help as false to the activity's
 * preferences, then dismisses the dialog it was constructed with.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class HelpConfirmListener implements View.OnClickListener {

	final CloudBase base;
	private final DialogFactory dialog;
	
	HelpConfirmListener(CloudBase base, DialogFactory dialog) {
		this.base = base;
		this.dialog= dialog;
	}

	@Override
	public void onClick(View v) {
		base.preferences.edit().putBoolean("show_cloud_help", false).commit();
		dialog.dismiss();
	}
}
