/*
 * Closes the dialog it was built with on any click of the view it is attached to.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.View;

/**
 * 对话框隐藏监听器
 */
final class DismissClickListener implements View.OnClickListener {
	DismissClickListener(AlertDialog alertDialog) {
		dialog = alertDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

	private final AlertDialog dialog;
}
