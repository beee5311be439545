/*
 * Clears the fragment's dialogShowing flag when the uninstall dialog is dismissed, which lets the
 * delete button open a dialog again.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.content.DialogInterface;

class UninstallDismissListener implements DialogInterface.OnDismissListener {

	final SoftUninstallFragment fragment;

	UninstallDismissListener(SoftUninstallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		fragment.dialogShowing = false;
	}
}
