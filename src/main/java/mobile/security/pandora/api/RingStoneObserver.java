/*
 * Caches a map from each contact phone number to that contact's custom ringtone, read from the
 * Contacts provider, and reads the system default ringtone setting. getRingStoneMap builds the map
 * on first use, and onChange rebuilds it when the observer is notified.
 */
package mobile.security.pandora.api;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class RingStoneObserver extends ContentObserver {

	private Context ctx ;
	/**
	 * Keys are numbers as the provider stores them. Values may be null for contacts without a
	 * custom ringtone, and a number on several contacts keeps the ringtone of the contact with the
	 * highest _ID.
	 */
	private Map<String ,String> ringStoneMap ;
	

	public RingStoneObserver(Context ctx, Handler handler) {
		super(handler);
		this.ctx = ctx;
		ringStoneMap = new HashMap<String, String>();
	}
	
	/**
	 * For every contact, runs a second query for that contact's phone rows and maps each number to
	 * the contact's ringtone.
	 */
	private void setCustomRingStringMap() {
		ringStoneMap.clear();;
		ContentResolver cr = ctx.getContentResolver();
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.CUSTOM_RINGTONE }, null, null, ContactsContract.Contacts._ID);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					String ringStone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.CUSTOM_RINGTONE));
					String idContact = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
					Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + idContact, null, null);
							while (phones.moveToNext()) {
								ringStoneMap.put(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)),ringStone);
							}
							phones.close();
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
	}
	public String getDefaultRingStone(){
		return android.provider.Settings.System.getString(ctx.getContentResolver(), Settings.System.RINGTONE);
	}

	public Map<String, String> getRingStoneMap() {
		// An empty map triggers a rebuild, so when no contact has a number, every call queries the
		// provider again.
		if(ringStoneMap.size() == 0)
			setCustomRingStringMap();
		return ringStoneMap;
	}

	@Override
	public void onChange(boolean selfChange) {
		// The contacts query here only checks that the provider answers; setCustomRingStringMap
		// runs its own query. If it returns null, the map stays empty and the next getRingStoneMap
		// retries.
		ringStoneMap.clear();
		ContentResolver cr = ctx.getContentResolver();
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI,
				new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.CUSTOM_RINGTONE }, null, null, null);

		if (cursor != null) {
			setCustomRingStringMap();
			cursor.close();
		}
		super.onChange(selfChange);
	}

}
