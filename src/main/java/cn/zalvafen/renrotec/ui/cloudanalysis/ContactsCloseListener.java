/*
 * Click listener that closes the contacts screen by finishing the activity it was given.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;

class ContactsCloseListener implements View.OnClickListener {
	final ContactsActivity activity;

	ContactsCloseListener(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
