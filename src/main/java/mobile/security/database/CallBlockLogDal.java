/*
 * Data-access singleton for the callhold_history table of blocked-call log rows, built on the
 * shared SQLiteDbHelper. Each method opens a writable database, runs one statement and closes the
 * database afterwards, so no connection stays open between calls. Rows are read by column
 * position: id, phone number, date, read flag, block reason. Inserts name the columns
 * phone_number, date, isread and block_reason. Errors raised by a statement are printed and turned
 * into false, zero or an empty list instead of being thrown.
 */
package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import mobile.security.pandora.entity.InterceptCallLogEntity;

public class CallBlockLogDal {

	private static final String TABLE_NAME = "callhold_history";
	private static SQLiteDbHelper dbHelper;
	private static CallBlockLogDal instance;

	/**
	 * The helper sits in a static field, so each new instance replaces it for every instance.
	 */
	public CallBlockLogDal(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	/**
	 * Creates the instance lazily, and only the context from the first call is kept; contexts
	 * passed later are ignored.
	 */
	public static CallBlockLogDal getInstance(Context context) {
		if (instance == null) {
			instance = new CallBlockLogDal(context);
		}
		return instance;
	}

	public boolean deleteCallBlock() {
		boolean isSuccess = false;
		int i = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		try {
			// A null where clause removes every row, and true needs at least one deleted row, so
			// clearing an empty table returns false.
			i = db.delete(TABLE_NAME, null, null);
			if (i > 0)
				isSuccess = true;
			else
				isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null && db.isOpen())
				db.close();
		}
		return isSuccess;
	}

	public boolean deleteCallBlock(int id) {
		boolean isSuccess = true;
		int i = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Returns false when no row has this id, as well as on error.
			i = db.delete(TABLE_NAME, "_id =?", new String[] { String.valueOf(id) });
			if (i > 0)
				isSuccess = true;
			else
				isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		} finally {
			if (db != null && db.isOpen())
				db.close();
		}
		return isSuccess;
	}

	public ArrayList<InterceptCallLogEntity> getCallBlockList() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		ArrayList<InterceptCallLogEntity> list = new ArrayList<InterceptCallLogEntity>();
		try {
			cursor = db.rawQuery("select * from " + TABLE_NAME, new String[] {});
			while (cursor.moveToNext()) {
				InterceptCallLogEntity entity = new InterceptCallLogEntity();
				// The columns are read by index, which relies on the table order being _id,
				// number, date, isread, reason.
				entity.id = cursor.getInt(0);
				entity.phonenum = cursor.getString(1);
				entity.date = cursor.getLong(2);
				entity.isread = cursor.getInt(3);
				entity.block_reason = cursor.getInt(4);
				list.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		return list;
	}

	public int getCount() {
		int count = 0;
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Counts by fetching every row and taking the cursor size.
			cursor = db.rawQuery("select * from " + TABLE_NAME, null);
			count = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		return count;
	}

	public int getNoReadCount() {
		int count = 0;
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			cursor = db.rawQuery("select * from " + TABLE_NAME + " where isread = 0", null);
			count = cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		return count;
	}

	/**
	 * Returns true whenever no exception is thrown; the row id that insert returns is not
	 * examined.
	 */
	public boolean insertCallBlock(String callNumber, long date, int isread, int reason) {
		boolean isSuccess = true;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		try {
				contentValues.put("phone_number", callNumber);
				contentValues.put("date", date);
				contentValues.put("isread", isread);
				contentValues.put("block_reason",reason);
				db.insert(TABLE_NAME, null, contentValues);
			} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}

		}
		return isSuccess;
	}

	public boolean updateReadState(int id, int read) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		boolean isSuccess = false;
		try {
			// The values are concatenated into the SQL as integers. Success means only that
			// execSQL did not throw, even if no row has that id.
			db.execSQL("update " + TABLE_NAME + " set isread = " + read + " where  _id = " + id);
			isSuccess = true;
		} catch (Exception e) {
		}
		if (db.isOpen()) {
			db.close();
		}
		return isSuccess;
	}
}
