package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the scan line while its sweep animation runs and hides it when the animation ends.
 */
class ScanAnimationListener implements Animation.AnimationListener {
	final RubbishClearMainActivity activity;

	ScanAnimationListener(RubbishClearMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.scanLine.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.scanLine.setVisibility(View.INVISIBLE);
	}
}
