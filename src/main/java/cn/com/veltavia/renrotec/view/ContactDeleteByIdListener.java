/*
 * On click, closes the dialog and passes the contact, together with targetContact's id, to
 * tabView.exportContact. Any exception from either step is only printed, so a failure never leaves
 * the click handler.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.view.View;

import cn.com.veltavia.renrotec.bean.Contact;

final class ContactDeleteByIdListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final AlertDialog dialog;
	private final Contact contact;
	private final Contact targetContact;

	ContactDeleteByIdListener(ContactTabView contactView,
			AlertDialog alertDialog, Contact contact, Contact targetContact) {
		this.tabView = contactView;
		this.dialog = alertDialog;
		this.contact = contact;
		this.targetContact = targetContact;

	}

	@Override
	public final void onClick(View view) {
		try {
			dialog.dismiss();
			tabView.exportContact(contact, targetContact.id);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
