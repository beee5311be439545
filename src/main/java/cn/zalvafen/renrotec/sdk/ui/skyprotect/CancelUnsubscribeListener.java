/*
 * Cancel handler for the unsubscribe dialog: it closes the dialog that UnsubscribeClickListener
 * stored on the report activity and sends nothing.
 */
package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.view.View;

class CancelUnsubscribeListener implements View.OnClickListener {

	final UnsubscribeClickListener parent;
	
	CancelUnsubscribeListener(UnsubscribeClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		parent.report.dialog.dismiss();
	}

}
