/*
 * Delete listener that only logs the call, leaving the list, the record and the stored row
 * untouched.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class RecordItemDeleteListener implements OnRecordDeleteListener {

	final NDRecordItemView view;
	
	public RecordItemDeleteListener(NDRecordItemView view) {
		this.view = view;
	}
	
	@Override
	public final void onRecordDelete(final int position, final ContactRecord record) {
		Log.v(NDRecordItemView.class.getName(), "onRecordDelete");
	}
}
