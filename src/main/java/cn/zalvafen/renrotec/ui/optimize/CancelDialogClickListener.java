/*
 * Cancel button handler for a DialogFactory dialog on the cache clear screen: a click only
 * dismisses the dialog passed in.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class CancelDialogClickListener implements View.OnClickListener {

	final OptimizeAppCacheClearActivity activity;

	private final DialogFactory dialog;

	CancelDialogClickListener(OptimizeAppCacheClearActivity activity, DialogFactory dialogFactory) {

		this.activity = activity;
		this.dialog = dialogFactory;
	}

	@Override
	public void onClick(View view) {

		this.dialog.dismiss();
	}
}
