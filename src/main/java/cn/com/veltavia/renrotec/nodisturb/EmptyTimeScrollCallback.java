/*
 * A do-nothing TimeScrollCallback whose single handler only logs a verbose line tagged with the
 * NDTimeScrllSetView class name and ignores both minute values.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class EmptyTimeScrollCallback implements TimeScrollCallback {

	final NDTimeScrllSetView view;

	public EmptyTimeScrollCallback(NDTimeScrllSetView view) {
		this.view = view;
	}

	@Override
	public final void onTimeScrollSet(int startMinutes, int endMinutes) {
		Log.v(NDTimeScrllSetView.class.getName(), "EmptyCallback.onTimeScrollSet");
	}
}
