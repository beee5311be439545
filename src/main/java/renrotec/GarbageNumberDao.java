/*
 * Keeps a plain list of phone numbers in the garbage_adress table through one shared instance
 * built from DatabaseHelper. addNumber inserts one number per call without checking for
 * duplicates, and getNumbers returns every stored number in cursor order. Both methods reopen
 * their handle first if it was closed.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class GarbageNumberDao {
	private static GarbageNumberDao instance;

	private SQLiteDatabase writeDb;
	private SQLiteDatabase readDb;
	private DatabaseHelper dbHelper;

	private GarbageNumberDao(Context mContext) {
		dbHelper = DatabaseHelper.getInstance(mContext);
		readDb = dbHelper.getReadableDatabase();
		writeDb = dbHelper.getWritableDatabase();
	}

	public static GarbageNumberDao getInstance(Context mContext) {
		if (instance == null && mContext == null)
			throw new IllegalArgumentException("Argument context can't be null!!!");
		if (instance == null) {
			instance = new GarbageNumberDao(mContext);
		}
		return instance;
	}

	public long addNumber(String number) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("phone_number", number);
		// Returns the new row's _id, or -1 if the insert fails.
		return writeDb.insert("garbage_adress", "_id", values);
	}

	public List<String> getNumbers() {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		List<String> entries = new ArrayList<String>();
		Cursor cursor = readDb.rawQuery("SELECT * FROM garbage_adress", null);
		while (cursor.moveToNext()) {
			// A null phone_number value is added to the list as null.
			entries.add(cursor.getString(cursor.getColumnIndexOrThrow("phone_number")));
		}
		cursor.close();
		return entries;
	}
}
