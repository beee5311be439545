/*
 * Turns time-line gestures from the bucket adapter into adapter edits. A double click splits a
 * bucket and a type switch toggles it, while a user-type choice passes that bucket to the
 * fragment's callback.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class TimeLineEventListener implements TimeBucketCallback {

	@Override
	public final void onTimeLineDoubleClick(int position) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "onTimeLineDoubleClick");
		fragment.adapter.breakUp(position);
	}

	@Override
	public final void onUserTypeSet(int position) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "onUserTypeSet");
		// A typed name is kept in settings first, so the editor shows it again on the way back.
		String typed = fragment.nameEdit.getText().toString().trim();
		if (typed.length() > 0)
			fragment.settings.setName(typed);
		// The bucket is looked up by the same row position the adapter reported.
		fragment.callback.onBucketSelected(fragment.adapter.getBucket(position));
	}

	@Override
	public final void onSwitchBucketType(int position) {
		Log.v("cn.com.veltavia.renrotec.nodisturb.NDViewFragment", "onSwitchBucketType");
		fragment.adapter.toggleType(position);
	}
	
	final NoDisturbFragment2 fragment;
	
	public TimeLineEventListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
