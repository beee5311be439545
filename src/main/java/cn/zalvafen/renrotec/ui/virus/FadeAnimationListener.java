/*
 * When the slide-in animation started by AnimationStartClickListener finishes, hides the icon,
 * shows the title, summary and hint, then starts the activity's slide-out animation on the icon.
 * The start and repeat callbacks do nothing.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

class FadeAnimationListener implements Animation.AnimationListener {

	final AnimationStartClickListener listener;

	private final ImageView icon;
	
	private final TextView title;
	
	private final TextView summary;
	
	private final TextView hint;
	
	FadeAnimationListener(AnimationStartClickListener listener,
			ImageView icon,
			TextView title,
			TextView summary,
			TextView hint) {
		this.listener = listener;
		this.icon = icon;
		this.title = title;
		this.summary = summary;
		this.hint = hint;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		icon.setVisibility(View.GONE);
		title.setVisibility(View.VISIBLE);
		summary.setVisibility(View.VISIBLE);
		hint.setVisibility(View.VISIBLE);
		// The slide-out animation is reached through the same adapter and activity that own
		// slideInAnimation.
		icon.startAnimation(listener.adapter.activity.slideOutAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

}
