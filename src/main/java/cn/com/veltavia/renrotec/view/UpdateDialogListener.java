/*
 * Handles the update prompt's buttons. Confirm starts downloading from the updater's stored
 * address in its current full or patch mode, and both buttons then close the dialog.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.View;

import cn.com.veltavia.renrotec.R;

/**
 * 升级包对话框监听器
 *
 */
final class UpdateDialogListener implements View.OnClickListener {
	final ApkUpdater updater;

	UpdateDialogListener(ApkUpdater apkUpdater, AlertDialog updateDialog) {
		this.updater = apkUpdater;
		this.dialog = updateDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_update_yes:
			new ApkDownloadTask(updater, updater.incrementalUpdate).execute(updater.downloadUrl);
		// Confirm also falls through to here, so the prompt is dismissed once the download starts.
		case R.id.btn_update_next:
			dialog.dismiss();
			break;
		}
	}

	private final AlertDialog dialog;
}
