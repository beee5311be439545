/*
 * Dials the contact at a fixed list position when clicked. The first entry in that contact's
 * contactDatas supplies the number, which is prefixed with "tel:" and sent as an ACTION_CALL
 * intent, and then the dialog closes.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


final class CallContactListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final int position;
	private final Dialog dialog;

	CallContactListener(ContactTabView contactTabView, int position, Dialog dialog) {
		tabView = contactTabView;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// ACTION_CALL places the call directly, so it needs the CALL_PHONE permission.
		Intent callActivity = new Intent(
				"android.intent.action.CALL",
				Uri.parse((new StringBuilder(
						"tel:")).append(
						tabView.contacts
								.get(position).contactDatas
								.get(0).data)
						.toString()));
		tabView.context.startActivity(callActivity);
		dialog.dismiss();
	}
}
