/*
 * Exit button handler: a click finishes the OptimizeActivity it holds.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class OptimizeExitClickListener implements View.OnClickListener {

	final OptimizeActivity activity;

	OptimizeExitClickListener(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
