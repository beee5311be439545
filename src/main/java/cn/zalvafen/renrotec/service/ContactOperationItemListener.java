/*
 * Handles a tap in the contact-operations list dialog that ContactOptionsClickListener builds. It
 * closes that dialog, then opens either the system new-contact screen or the app's single-contact
 * picker, passing the number in the "phone" extra.
 */
package cn.zalvafen.renrotec.service;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.ui.SinglePickContactsActivity;

class ContactOperationItemListener implements AdapterView.OnItemClickListener {

	final ContactOptionsClickListener parent;

	private final DialogFactory dialog;

	private final String number;

	ContactOperationItemListener(ContactOptionsClickListener parent,
			DialogFactory dialog, String number) {
		super();
		this.parent = parent;
		this.dialog = dialog;
		this.number = number;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (dialog.isShowing())
			dialog.dismiss();
		// Positions follow the order of the string array shown in the dialog. 0 inserts a new
		// contact and 1 picks an existing one; any other position only closes the dialog.
		switch (position) {
		case 0:
			Intent intent = new Intent(Intent.ACTION_INSERT,
					ContactsContract.Contacts.CONTENT_URI);
			// The context comes from the phone listener rather than from an Activity, so the
			// activity must start in a new task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("phone", number);
			this.parent.phoneListener.context.startActivity(intent);
			break;
		case 1:
			intent = new Intent(this.parent.phoneListener.context,
					SinglePickContactsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("phone", number);
			this.parent.phoneListener.context.startActivity(intent);
			break;
		}
	}

}
