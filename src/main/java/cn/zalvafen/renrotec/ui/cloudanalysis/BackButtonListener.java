/*
 * Finishes CallsLogActivity from the title-bar back button; no result is set, so the caller gets
 * RESULT_CANCELED.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
	final CallsLogActivity activity;

	BackButtonListener(CallsLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
