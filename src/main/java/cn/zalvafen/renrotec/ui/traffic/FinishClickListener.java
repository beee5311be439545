/*
 * Title-bar left button handler that finishes LockScreenTrafficActivity when clicked.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	

	final LockScreenTrafficActivity activity;
	FinishClickListener(LockScreenTrafficActivity act) {
		this.activity=act;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
