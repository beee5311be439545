/*
 * Finishes the alpha fades built by NoDisturbFragment2.createFadeAnimation. When a fade starts
 * above zero the target is made visible, and at the end the target is either hidden or pinned at
 * its final alpha.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

final class FadeAnimationListener implements Animation.AnimationListener {

	@Override
	public final void onAnimationEnd(Animation animation) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "end + to :" + String.valueOf(endAlpha));
		// An end alpha below 0.1 counts as fully faded, so the view becomes GONE and stops taking
		// space and touches; for example the 0.8→0.0 fade hides the time scroll view.
		if (endAlpha < 0.1) target.setVisibility(View.GONE);
		else {
			// View.setAlpha exists only from Honeycomb on; below that, the fill-after that
			// createFadeAnimation sets for visible end values keeps the final alpha.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				target.setAlpha(endAlpha);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "repeat");
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "start");
		if (startAlpha > 0) target.setVisibility(View.VISIBLE);
	}
	
	final NoDisturbFragment2 fragment;
	private final View target;
	private final float startAlpha;
	private final float endAlpha;
	
	FadeAnimationListener(NoDisturbFragment2 fragment, float startAlpha, View target, float endAlpha) {
		this.fragment = fragment;
		this.startAlpha = startAlpha;
		this.target = target;
		this.endAlpha = endAlpha;
	}
}
