/*
 * Exit button handler for the running apps screen that finishes the OptimizeAppRunningActivity it
 * holds.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class RunningExitClickListener implements View.OnClickListener {

	final OptimizeAppRunningActivity activity;

	RunningExitClickListener(OptimizeAppRunningActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
