/*
 * Closes the ScanLogActivity when its view is clicked.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {

	final ScanLogActivity activity;

	FinishClickListener2(ScanLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
