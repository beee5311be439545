/*
 * Deletes every row behind the record URI on a background thread, through the content resolver of
 * the adapter's context, passing no selection.
 */
package cn.com.veltavia.renrotec.nodisturb;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

public final class ClearRecordsThread extends Thread {

	final NDRecordItemAdapter adapter;
	
	public ClearRecordsThread(NDRecordItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.context.getContentResolver().delete(UserProvider.RECORD_URI,
				null, null);
	}
}
