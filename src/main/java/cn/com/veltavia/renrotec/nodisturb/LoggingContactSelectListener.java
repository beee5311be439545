/*
 * Default contact-select listener that only logs confirm and added contacts and does nothing on
 * cancel; the fragment keeps it until setListener installs another.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class LoggingContactSelectListener implements ContactSelectListener {

	final NDContactSelectFragment fragment;

	public LoggingContactSelectListener(NDContactSelectFragment parent) {
		super();
		this.fragment = parent;
	}

	@Override
	public final void onContactEditConfirm() {
		Log.v(NDContactSelectFragment.class.getCanonicalName(), "onContactEditConfirm");
	}

	@Override
	public final void onChoiceAdded(TaskBucketContact bucketContact) {
		Log.v(NDContactSelectFragment.class.getCanonicalName(), "onNewChoiceAdded");
	}

	@Override
	public final void onEditCancelled() {
	}



}
