/*
 * Click listener that closes the dialog held by the given DialogFactory whenever its view is
 * tapped; the MainSetting reference is only stored.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class DialogDismissListener implements View.OnClickListener {

	final MainSetting activity;
	private final DialogFactory dialogFactory;

	DialogDismissListener(MainSetting activity, DialogFactory dialogFactory) {
		this.activity = activity;
		this.dialogFactory = dialogFactory;
	}

	@Override
	public void onClick(View v) {
		dialogFactory.dismiss();
	}

}
