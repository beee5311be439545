/*
 * On a click, attaches a new FadeAnimationListener to the activity's shared slide-in animation and
 * starts that animation on the icon, so the icon, title, summary and hint swap visibility once it
 * ends.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AnimationStartClickListener implements View.OnClickListener {

	final InstallApkAdapter adapter;

	private final ImageView icon;
	
	private final TextView title;
	
	private final TextView summary;
	
	private final TextView hint;
	
	AnimationStartClickListener(InstallApkAdapter adapter,
			ImageView icon,
			TextView title,
			TextView summary,
			TextView hint) {
		this.adapter = adapter;
		this.icon = icon;
		this.title = title;
		this.summary = summary;
		this.hint = hint;
	}

	@Override
	public void onClick(View v) {
		// The listener is set on the one shared animation object, replacing whatever listener an
		// earlier click attached, so it has to be set before startAnimation.
		adapter.activity.slideInAnimation.setAnimationListener(new FadeAnimationListener(this, icon, title, summary, hint));
		icon.startAnimation(adapter.activity.slideInAnimation);
	}

}
