/*
 * One-shot call-log observer. On its first change it deletes the newest call-log entry for its
 * number that is not an outgoing call, then unregisters itself, so later changes are never
 * handled.
 */
package cn.zalvafen.renrotec.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog.Calls;

class NumberCallLogCleaner extends ContentObserver {

	final SecurityService service;
	private final ContentResolver resolver;
	private final String number;

	NumberCallLogCleaner(SecurityService parent, Handler handler,
			ContentResolver resolver, String number) {
		super(handler);
		this.service = parent;
		this.resolver = resolver;
		this.number = number;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		ContentValues values = new ContentValues();
		values.put(Calls.TYPE, Calls.INCOMING_TYPE);
		// The query selects only _ID, sorted newest first and limited to one row. The type is
		// compared with OUTGOING_TYPE as a string, so incoming, missed and all other types match.
		Cursor call = resolver
				.query(Calls.CONTENT_URI, new String[] { Calls._ID },
						Calls.NUMBER + " = ? and " + Calls.TYPE + "!=? ",
						new String[] { this.number, Calls.OUTGOING_TYPE + "" },
						Calls._ID + " DESC LIMIT 1");
		if (call != null) {
			if (call.moveToFirst()) {
				int callId = call.getInt(0);
				resolver.delete(Calls.CONTENT_URI, Calls._ID + "=?",
						new String[] { callId + "" });
			}
			call.close();
		}
		// The observer unregisters even when the query returned null or matched no row. A change
		// that fires before the entry exists therefore deletes nothing.
		resolver.unregisterContentObserver(this);
	}

}
