/*
 * Closes the given dialog on click; nothing else in the tab changes.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final Dialog dialog;

	DismissDialogListener(ContactTabView contactTabView, Dialog dialog) {
		this.tabView = contactTabView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
