/*
 * On click, dismisses the OptimizeActivity's factory-made dialog while leaving the activity open.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class OptimizeDismissClickListener implements View.OnClickListener {

	final OptimizeActivity activity;

	OptimizeDismissClickListener(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.dialogFactory.dismiss();
	}
}
