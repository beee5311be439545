/*
 * Deletes the contact at the stored position by its id through SecretDao, refreshes the tab, then
 * closes the dialog. An exception from the delete leaves the dialog open, since dismiss comes
 * last.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.view.View;

import cn.com.veltavia.renrotec.db.SecretDao;

final class DeleteSingleContactListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final int position;
	private final Dialog dialog;

	DeleteSingleContactListener(ContactTabView contactTabView, int position,
			Dialog dialog) {
		this.tabView = contactTabView;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		SecretDao.deleteContact(tabView.contacts
				.get(position).id);
		tabView.refresh();
		dialog.dismiss();
	}
}
