/*
 * Closes the uninstall confirmation dialog it was created with, leaving the selection and the
 * files as they are.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class UninstallCancelListener implements View.OnClickListener {

	final SoftUninstallFragment fragment;
	private final DialogFactory dialog;

	UninstallCancelListener(SoftUninstallFragment fragment,
			DialogFactory dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
	}
}
