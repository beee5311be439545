/*
 * Applies the time picked in the scroll setter to its adapter row, then reverses the long-touch
 * fades: the back layout returns to full alpha and the setter fades to 0 and is hidden.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class TimeScrollEventListener implements TimeScrollCallback {
	
	@Override
	public final void onTimeScrollSet(int position, int minutes) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "onTimeScrollSet:" + String.valueOf(minutes));
		fragment.adapter.updateTime(position, minutes);
		fragment.backLayout.startAnimation(fragment.createFadeAnimation(fragment.backLayout, 0.2f, 1.0f));
		fragment.timeScrollView.startAnimation(fragment.createFadeAnimation(fragment.timeScrollView, 0.8f, 0.0f));
	}
	
	final NoDisturbFragment2 fragment;

	public TimeScrollEventListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
