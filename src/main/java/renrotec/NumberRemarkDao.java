/*
 * Keeps remark records keyed by phone number in the number_remark table, each with a remark type
 * and a sync flag, through one shared instance built from DatabaseHelper. addRemark inserts a new
 * row, and findRemark looks one up by address. updateRemark rewrites a row by its _id, so an
 * update needs the object findRemark returned. Handles are reopened if they were closed.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.pandora.PandoraCounter;

public class NumberRemarkDao {
	private static NumberRemarkDao instance;
	private SQLiteDatabase writeDb;
	private SQLiteDatabase readDb;
	private DatabaseHelper dbHelper;

	private NumberRemarkDao(Context mContext) {
		dbHelper = DatabaseHelper.getInstance(mContext);
		readDb = dbHelper.getReadableDatabase();
		writeDb = dbHelper.getWritableDatabase();
	}

	public static NumberRemarkDao getInstance(Context mContext) {
		if (instance == null && mContext == null)
			throw new IllegalArgumentException("Argument context can't be null!!!");
		if (instance == null) {
			instance = new NumberRemarkDao(mContext);
		}
		return instance;
	}

	public long addRemark(PandoraCounter remark) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// id is not written, so the database assigns _id.
		values.put("address", remark.number);
		values.put("remark_type", remark.remarkType);
		values.put("is_synced", remark.synced);
		// Returns the new _id, or -1 if the insert fails. No check is made for an existing row
		// with the same address.
		return writeDb.insert("number_remark", "_id", values);
	}

	public PandoraCounter findRemark(String address) {
		PandoraCounter remark = null;
		// An address the validator rejects returns null without touching the database, the same
		// result as a number with no row.
		if (PhoneNumberValidator.isNotPhoneNumber(address))
			return null;
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		Cursor cursor = readDb.rawQuery("SELECT * FROM number_remark WHERE address = ?", new String[] {
			address
		});
		if (cursor != null) {
			// If several rows share the address, only the first one the cursor returns is used.
			if (cursor.moveToFirst()) {
				remark = new PandoraCounter();
				remark.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
				remark.number = (cursor.getString(cursor.getColumnIndexOrThrow("address")));
				remark.remarkType = (cursor.getInt(cursor.getColumnIndexOrThrow("remark_type")));
				remark.synced = (cursor.getInt(cursor.getColumnIndexOrThrow("is_synced")));
			}
			cursor.close();
		}
		return remark;
	}

	public long updateRemark(PandoraCounter remark) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("address", remark.number);
		values.put("remark_type", remark.remarkType);
		values.put("is_synced", remark.synced);
		// Rows are matched by remark.id, so the object must carry the _id that findRemark
		// returned. Returns the number of rows changed.
		return writeDb.update("number_remark", values, "_id = ?", new String[] {
			String.valueOf(remark.id)
		});
	}
}
