/*
 * Opens CallHistoryActivity for the contact at the stored position, passing it as the "contact"
 * extra, and closes the dialog after the activity starts.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.CallHistoryActivity;

import java.io.Serializable;

final class OpenCallHistoryListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final int position;
	private final Dialog dialog;

	OpenCallHistoryListener(ContactTabView contactTabView, int position, Dialog dialog) {
		this.tabView = contactTabView;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent callLog = new Intent(tabView.context,
				CallHistoryActivity.class);
		// The cast requires Contact to be Serializable; otherwise it throws ClassCastException
		// before any activity starts.
		callLog.putExtra("contact",
				(Serializable) tabView.contacts.get(position));
		tabView.context.startActivity(callLog);
		dialog.dismiss();
	}
}
