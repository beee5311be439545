/*
 * Starts ContactEditActivity with key_action set to 0, then closes the dialog. Unlike the detail
 * and history intents, this intent carries no contact extra.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.ContactEditActivity;

final class OpenContactEditListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final Dialog dialog;

	OpenContactEditListener(ContactTabView contactTabView, Dialog dialog) {
		tabView = contactTabView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(tabView.context,
				ContactEditActivity.class);
		intent.putExtra("key_action", 0);
		tabView.context.startActivity(intent);
		dialog.dismiss();
	}
}
