/*
 * Closes the owning OptimizeAnimationActivity when the attached view is clicked; it holds only
 * that activity reference.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;

class AnimationCloseClickListener implements View.OnClickListener {

	final OptimizeAnimationActivity activity;

	AnimationCloseClickListener(OptimizeAnimationActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		this.activity.finish();
	}
}
