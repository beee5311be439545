/*
 * One-shot call-log observer. On its first change it reads the newest call-log row, deletes it if
 * its number fails the phone-number check, then unregisters itself.
 */
package cn.zalvafen.renrotec.service;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog.Calls;

import renrotec.PhoneNumberNormalizer;

class SpamCallLogCleaner extends ContentObserver {
	
	final SecurityService service;
	private final ContentResolver resolver;

	SpamCallLogCleaner(SecurityService parent, Handler handler, ContentResolver resolver) {
		super(handler);
		this.service = parent;
		this.resolver = resolver;
	}

	@Override
	public void onChange(boolean selfChange) {
		// There is no selection, so only the single newest row of any call type is examined. The
		// loop runs at most once, and the break only skips the end-of-cursor check.
		Cursor call = resolver.query(
				Calls.CONTENT_URI, 
				new String[]{
						Calls._ID,
						Calls.NUMBER
				}, 
				null, 
				null,
				Calls._ID + " DESC LIMIT 1");
		if (call != null) {
			while (call.moveToNext()) {
				if (PhoneNumberNormalizer.isNotPhoneNumber(call.getString(1))) {
					int callId = call.getInt(0);
					resolver.delete(Calls.CONTENT_URI,
							Calls._ID + "=?",
							new String[] { callId + "" });
					break;
				}
			}
			call.close();
		}
		// The observer unregisters whether or not a row was deleted.
		resolver.unregisterContentObserver(this);
	}
	
}
