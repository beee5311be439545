/*
 * A do-nothing TimeCursorCallback. The long-touch and merge handlers only write a verbose log line
 * tagged with the NDTimeCursorItemView class name, and the arguments are ignored.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class EmptyTimeCursorCallback implements TimeCursorCallback {
	final NDTimeCursorItemView view;

	public EmptyTimeCursorCallback(NDTimeCursorItemView view) {
		this.view = view;
	}

	/**
	 * Unlike the other three handlers, this one writes no log line at all.
	 */
	@Override
	public final void onTimeCursorChanged(int buckid, int minutes) {
	}

	@Override
	public final void onTimeCursorLongTouch(int buckid, int minutes) {
		Log.v(NDTimeCursorItemView.class.getName(), "EmptyCallback.onTimeCursorLongTouch");
	}

	@Override
	public final void onMergeUp(int buckid) {
		Log.v(NDTimeCursorItemView.class.getName(), "EmptyCallback.onMergeUp");
	}

	@Override
	public final void onMergeDown(int buckid) {
		Log.v(NDTimeCursorItemView.class.getName(), "EmptyCallback.onMergeDown");
	}
}
