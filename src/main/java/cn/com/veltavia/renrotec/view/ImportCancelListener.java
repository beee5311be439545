/*
 * Closes the dialog and, when ImportContactActivity.instance is set, finishes that activity. The
 * null check skips finishing when no instance is recorded, and exceptions are printed rather than
 * thrown.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.view.View;

import cn.com.veltavia.renrotec.activity.ImportContactActivity;

final class ImportCancelListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final Dialog dialog;

	ImportCancelListener(ContactTabView contactTabView, Dialog dialog) {
		tabView = contactTabView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		try {
			dialog.dismiss();
			if (ImportContactActivity.instance != null) {
				ImportContactActivity.instance.finish();
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
