/*
 * Ends the optimize animation screen on click by finishing the activity passed to its constructor.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class AnimationExitClickListener implements View.OnClickListener {

	final OptimizeAnimationActivity activity;

	AnimationExitClickListener(OptimizeAnimationActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
