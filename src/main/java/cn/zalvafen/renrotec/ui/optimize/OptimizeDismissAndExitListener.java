/*
 * On one click, closes the activity's DialogFactory dialog first and then finishes
 * OptimizeActivity itself.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class OptimizeDismissAndExitListener implements View.OnClickListener {

	final OptimizeActivity activity;

	OptimizeDismissAndExitListener(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.dialogFactory.dismiss();
		this.activity.finish();
	}
}
