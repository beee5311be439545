/*
 * Runs on its own thread to read the no-disturb records from the record provider URI and send each
 * one to the fragment's callback as JSON. Records with no stored name are collected during the
 * first pass. After the cursor is closed, each of them is looked up in the system contacts by
 * phone number. Every lookup ends in an updateRecord call with the name it found, or null. The
 * thread reads the fragment's context and callback, so those must be set before start.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Load no-disturb records from database and look up missing contact names.
 */
public final class RecordLoader extends Thread {

    final RecordFragment fragment;

    /**
     * Constructor.
     *
     * @param f The fragment this loader is for.
     */
    public RecordLoader(final RecordFragment f) {
        super();
        fragment = f;
    }

    @Override
    public final void run() {
        Cursor cur = fragment.context.getContentResolver().query(UserProvider.RECORD_URI, null, null, null, null);
        final int idIndex = cur.getColumnIndex("id");
        final int nameIndex = cur.getColumnIndex("name");
        final int phoneIndex = cur.getColumnIndex("phone");
        // The provider's column is named after the SQL expression, so the exact expression text is
        // needed as the key. getColumnIndex returns -1 for a name that is not present.
        final int timeIndex = cur.getColumnIndex("datetime(time,'localtime')");
        final int holdByIndex = cur.getColumnIndex("hold_by");
        List<ContactRecord> list = new ArrayList<ContactRecord>();
        Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", String.valueOf(cur.getCount()));
        if (cur.moveToFirst()) {
            long recordId;
            String name;
            String phone;
            String time;
            long holdBy;
            do {
                recordId = cur.getLong(idIndex);
                name = cur.getString(nameIndex);
                phone = cur.getString(phoneIndex);
                time = cur.getString(timeIndex);
                holdBy = cur.getLong(holdByIndex);
                ContactRecord record = new ContactRecord(recordId, phone, name, time, holdBy);
                // Each record is added at once, before any name lookup, so the list fills before
                // the slower contact queries run.
                fragment.callback.addRecord(record.toJson());
                // Both null and empty names queue the record for a contact lookup.
                if ((name == null) || (name.length() <= 0)) {
                    list.add(record);
                }
            } while (cur.moveToNext());
        }
        cur.close();
        String number;
        String nameString;
        for (ContactRecord record : list) {
            number = record.getPhone();
            // The bound argument becomes "%" plus the number, so LIKE matches any contact number
            // that ends with the record's phone. For example, a record for 5550123 matches a
            // contact stored as +15550123. Only the first matching row's contact id is used.
            Cursor cursor = fragment.context.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?",
                    new String[] {"%" + number}, null);
            Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment",
                    "id count:" + String.valueOf(cursor.getCount()));
            String contactId = null;
            if (cursor.moveToFirst()) {
                contactId = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
            }
            cursor.close();
            // Reset for every record so a name found for the previous number cannot carry over.
            nameString = null;
            if (contactId != null) {
                // The second query turns the contact id into the contact's display name. It is
                // skipped when no number matched.
                cursor = fragment.context.getContentResolver().query(
                        ContactsContract.Contacts.CONTENT_URI,
                        null,
                        ContactsContract.Contacts._ID + " = " + contactId, null, null);
                if (cursor.moveToFirst()) {
                    nameString = cursor.getString(
                            cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                }
                cursor.close();
            }
            // The name is set even when it is still null, and an update is sent for every queued
            // record either way.
            record.setName(nameString);
            Log.v("cn.com.veltavia.renrotec.nodisturb.NDRecordFragment", "name:" + nameString);
            fragment.callback.updateRecord(record.toJson());
        }

    }
}
