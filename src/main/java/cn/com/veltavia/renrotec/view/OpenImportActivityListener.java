/*
 * Starts ImportContactActivity from the tab's context and then closes the dialog. That activity's
 * static instance is what ImportCancelListener and ContactImportConfirmListener later finish.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.ImportContactActivity;

final class OpenImportActivityListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final Dialog dialog;

	OpenImportActivityListener(ContactTabView contactTabView, Dialog dialog) {
		tabView = contactTabView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(tabView.context,
				ImportContactActivity.class);
		tabView.context.startActivity(intent);
		dialog.dismiss();
	}
}
