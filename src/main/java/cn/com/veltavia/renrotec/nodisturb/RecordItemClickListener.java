/*
 * Click handler that passes the row view's stored position and record to that view's delete
 * listener.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

final class RecordItemClickListener implements View.OnClickListener {

	final NDRecordItemView view;
	
	RecordItemClickListener(NDRecordItemView view) {
		this.view = view;
	}

	/**
	 * The byte argument is ignored; it only selects this constructor.
	 */
	RecordItemClickListener(NDRecordItemView view, byte unused) {
		this(view);
	}

	@Override
	public final void onClick(View v) {
		view.listener.onRecordDelete(view.position, view.record);
	}
	
}
