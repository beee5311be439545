/*
 * Click handler for the middle button of the long-call prompt. It only closes the given dialog,
 * and does nothing when the dialog is null or already hidden.
 */
package cn.zalvafen.renrotec.service;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class DismissClickListener implements View.OnClickListener {

	final PhoneCallListener2 phoneListener;
	private final DialogFactory dialog;

	DismissClickListener(PhoneCallListener2 parent, DialogFactory dialog) {
		super();
		this.phoneListener = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

}
