/*
 * Click handler for TrafficWarnDialogForDay that switches mobile data back on through
 * NetworkTypeUtils, passing true, and then finishes the warning activity.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

import renrotec.NetworkTypeUtils;

class CloseNetClickListener implements View.OnClickListener {

	

	final TrafficWarnDialogForDay dialog;
	CloseNetClickListener(TrafficWarnDialogForDay warnDialog) {
		this.dialog=warnDialog;
	}

	@Override
	public void onClick(View v) {
		NetworkTypeUtils.setMobileDataEnabled(dialog,true);
		dialog.finish();
	}

}
