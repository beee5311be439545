/*
 * Back button handler that finishes the OptimizeActivity given to its constructor.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class OptimizeBackClickListener implements View.OnClickListener {

	final OptimizeActivity activity;

	OptimizeBackClickListener(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
