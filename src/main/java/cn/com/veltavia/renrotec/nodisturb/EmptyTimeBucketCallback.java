/*
 * A do-nothing TimeBucketCallback. Each of its three handlers only writes a verbose log line
 * tagged with the NDTimeBucketItemView class name and ignores the bucket index.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class EmptyTimeBucketCallback implements TimeBucketCallback {
	/**
	 * Row view given at construction; none of the handlers below read it.
	 */
	final NDTimeBucketItemView view;

	public EmptyTimeBucketCallback(NDTimeBucketItemView view) {
		this.view = view;
	}

	@Override
	public final void onTimeLineDoubleClick(int buckid) {
		Log.v(NDTimeBucketItemView.class.getName(), "EmptyCallback.onTimeLineDoubleClick");
	}

	@Override
	public final void onUserTypeSet(int buckid) {
		Log.v(NDTimeBucketItemView.class.getName(), "EmptyCallback.onUserTypeSet");
	}

	@Override
	public final void onSwitchBucketType(int buckid) {
		Log.v(NDTimeBucketItemView.class.getName(), "EmptyCallback.onSwitchBucketType");
	}
}
