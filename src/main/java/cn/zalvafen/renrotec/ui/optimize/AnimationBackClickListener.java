/*
 * Click listener that closes the animation screen by calling finish on the activity it was built
 * with.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class AnimationBackClickListener implements View.OnClickListener {

	final OptimizeAnimationActivity activity;

	AnimationBackClickListener(OptimizeAnimationActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
