/*
 * Background loader that reads the device contacts in localized name order and keeps those that
 * have a phone number. It then queries each kept contact's phone rows and hands every finished
 * contact to the fragment's listener. It runs on its own thread and reads the fragment's context
 * and listener fields, so onChoiceAdded is called off the UI thread.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactLoaderThread extends Thread {

	public ContactLoaderThread(NDContactSelectFragment parent) {
		super();
		this.fragment = parent;
	}

	/** The fragment. */
	final NDContactSelectFragment fragment;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public final void run() {
		String contactId = null;
		String displayName = null;

		ContentResolver cr = fragment.context.getContentResolver();

		// A null projection returns all columns; the sort clause orders names by the locale's
		// collation.
		Cursor cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null,
				null, null, "display_name COLLATE LOCALIZED ASC");

		List<TaskBucketContact> contacts = new ArrayList<TaskBucketContact>();

		// When moveToFirst is false there are no contacts, so the list stays empty and the phone
		// loop below does nothing.
		if (cursor.moveToFirst()) {
			int indexId = cursor
					.getColumnIndex(ContactsContract.Data._ID);
			int indexName = cursor
					.getColumnIndex(ContactsContract.Data.DISPLAY_NAME);

			do {

				contactId = cursor.getString(indexId);
				displayName = cursor.getString(indexName);

				// HAS_PHONE_NUMBER is 1 when the contact has at least one number and 0 otherwise,
				// so contacts with 0 are dropped before any phone query.
				int phoneCount = cursor
						.getInt(cursor
								.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

				Log.i("username", String.valueOf(displayName));

				if (phoneCount > 0) {
					TaskBucketContact contact = new TaskBucketContact(
							contactId, displayName);
					contacts.add(contact);
				}

			} while (cursor.moveToNext());
		}
		cursor.close();

		Iterator<TaskBucketContact> iter = contacts.iterator();

		while (iter.hasNext()) {
			String phoneNumber, pType;
			TaskBucketContact contact = iter.next();
			// One query per kept contact, matching on CONTACT_ID written straight into the
			// selection string.
			Cursor phones = fragment.context
					.getContentResolver()
					.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = "
									+ contact
											.getId(),
							null, null);

			if (phones.moveToFirst()) {
				int indexPhoneNUm = phones
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				int indexPhoneType = phones
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
				do {
					phoneNumber = phones.getString(indexPhoneNUm);
					pType = phones.getString(indexPhoneType);

					Log.i("phoneNumber", phoneNumber);
					Log.i("phoneType", pType);

					contact.addPhone(new PhoneNumber(pType, phoneNumber));

				} while (phones.moveToNext());
			}
			// The contact is reported even when no phone rows come back, and then carries no
			// numbers.
			fragment.listener.onChoiceAdded(contact);
			phones.close();
		}
	}

}
