/*
 * On a delete, drops the record from the adapter's list by position at once, starts a background
 * delete of its row, then refreshes the list.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.util.Log;

public final class RecordDeleteAdapterListener implements OnRecordDeleteListener {

	final NDRecordItemAdapter adapter;
	
	public RecordDeleteAdapterListener(NDRecordItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onRecordDelete(final int position, final ContactRecord record) {
		Log.v(NDRecordItemAdapter.class.getName(), "onRecordDelete");
		// Removal is by index, so position must still match the record's place in records.
		adapter.records.remove(position);
		new DeleteRecordThread(adapter, record).start();
		adapter.notifyDataSetChanged();
	}

}
