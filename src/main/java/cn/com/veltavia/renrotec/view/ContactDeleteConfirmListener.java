/*
 * Closes the dialog, then calls tabView.exportContact with the contact and 0L in the place where
 * ContactDeleteByIdListener passes a target id.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.View;

import cn.com.veltavia.renrotec.bean.Contact;

final class ContactDeleteConfirmListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final AlertDialog dialog;
	private final Contact contact;

	ContactDeleteConfirmListener(ContactTabView aView, AlertDialog alertDialog,
			Contact contact) {
		this.tabView = aView;
		this.dialog = alertDialog;
		this.contact = contact;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		tabView.exportContact(contact, 0L);
	}
}
