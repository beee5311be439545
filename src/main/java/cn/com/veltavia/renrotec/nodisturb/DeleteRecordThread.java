/*
 * Deletes one record row on a background thread, using the adapter's context to reach the content
 * resolver; a null record does nothing.
 */
package cn.com.veltavia.renrotec.nodisturb;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

public final class DeleteRecordThread extends Thread {

	final NDRecordItemAdapter adapter;
	
	private ContactRecord record;

	public DeleteRecordThread(NDRecordItemAdapter adapter, ContactRecord record) {
		super();
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public final void run() {
		if (record != null) {
			// For a record whose id is 7, the selection becomes id = 7; no selection arguments are
			// passed.
			adapter.context.getContentResolver().delete(UserProvider.RECORD_URI,
					"id = " + String.valueOf(record.getId()), null);
		}
	}
}
