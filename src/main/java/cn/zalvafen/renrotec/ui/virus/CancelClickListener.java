/*
 * Closes the clear-log confirmation dialog without touching any records; the dialog's
 * DismissListener then resets the activity's dialog flag.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class CancelClickListener implements View.OnClickListener {

	final ClearLogClickListener listener;

	private final DialogFactory dialog;
	
	CancelClickListener(ClearLogClickListener listener, DialogFactory dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
