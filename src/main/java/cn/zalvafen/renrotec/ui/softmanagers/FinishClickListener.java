/*
 * Closes SoftManagersActivity when clicked; the activity attaches it to the title bar's left
 * button.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final SoftManagersActivity activity;

	FinishClickListener(SoftManagersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
