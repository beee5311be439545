/*
 * Stores and reads call records in the call_history table through one shared instance per process.
 * getInstance builds the DAO once from a Context and takes a readable and a writable handle from
 * DatabaseHelper. Every method first reopens its handle if it was closed, then runs a single query
 * or a series of deletes. Rows map onto CallHistory fields: name to display_name, number to
 * address, time to date_time, status to read_state and type to block_type. A status of 0 means
 * unread, and markAllRead turns every 0 into 1.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.pandora.CallHistory;

import java.util.ArrayList;
import java.util.List;

public class CallHistoryDao {
	private static CallHistoryDao instance;
	private SQLiteDatabase writeDb;
	private SQLiteDatabase readDb;
	private DatabaseHelper dbHelper;

	private CallHistoryDao(Context mContext) {
		dbHelper = DatabaseHelper.getInstance(mContext);
		readDb = dbHelper.getReadableDatabase();
		writeDb = dbHelper.getWritableDatabase();
	}

	/**
	 * A Context is needed only on the first call; once the instance exists, later calls return it
	 * even when passed null.
	 */
	public static CallHistoryDao getInstance(Context mContext) {
		if (instance == null && mContext == null)
			throw new IllegalArgumentException("Argument context can't be null!!!");
		if (instance == null) {
			instance = new CallHistoryDao(mContext);
		}
		return instance;
	}

	public long deleteById(int id) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		// Returns the number of rows removed, which is 0 when no row has that _id.
		return writeDb.delete("call_history", "_id = ?", new String[] {
			String.valueOf(id)
		});
	}

	public long insert(CallHistory callHistory) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("display_name", callHistory.name);
		
		// A null number makes replace throw, and the row then gets an empty address instead. Every
		// "+86" in the number is removed, so "+86138..." is stored as "138...".
		try {
			values.put("address", callHistory.number.replace("+86", ""));
		} catch (NullPointerException npe) {
			values.put("address", "");
		}
		values.put("date_time", callHistory.time);
		values.put("read_state", callHistory.status);
		values.put("block_type", callHistory.type);
		// Returns the new row's _id, or -1 if the insert fails.
		return writeDb.insert("call_history", "_id", values);
	}

	public List<CallHistory> queryByAddress(String address) {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		List<CallHistory> callHistorys = new ArrayList<CallHistory>();
		// Matches the address exactly, so a number passed with "+86" does not find rows that
		// insert stored without it.
		Cursor cursor = readDb.rawQuery("SELECT * FROM call_history WHERE address = ?", new String[] {
			address
		});
		while (cursor.moveToNext()) {
			CallHistory callHistory = new CallHistory();
			callHistory.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			callHistory.name = (cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
			callHistory.number = (cursor.getString(cursor.getColumnIndexOrThrow("address")));
			callHistory.time = (cursor.getLong(cursor.getColumnIndexOrThrow("date_time")));
			callHistory.status = (cursor.getInt(cursor.getColumnIndexOrThrow("read_state")));
			callHistory.type = (cursor.getInt(cursor.getColumnIndexOrThrow("block_type")));
			callHistorys.add(callHistory);
		}
		cursor.close();
		return callHistorys;
	}

	public void markAllRead() {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		// Only rows with read_state 0 change, and rows holding other values keep them.
		writeDb.execSQL("update call_history set read_state = 1 where read_state = 0; ");
	}

	public void deleteAll(List<CallHistory> callHistorys) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		// Runs one delete per list item, each by its id. An empty list changes nothing, and ids
		// with no row are passed over without error.
		for (CallHistory callHistory : callHistorys) {
			writeDb.delete("call_history", "_id = ?", new String[] {
				String.valueOf(callHistory.id)
			});
		}
	}

	public long update(CallHistory callHistory) {
		if (!writeDb.isOpen())
			writeDb = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// _id is written with the same value the WHERE clause matches, so the row keeps its key.
		values.put("_id", callHistory.id);
		values.put("display_name", callHistory.name);
		values.put("address", callHistory.number);
		values.put("date_time", callHistory.time);
		values.put("read_state", callHistory.status);
		values.put("block_type", callHistory.type);
		// Returns how many rows changed, 0 when no row has callHistory.id.
		return writeDb.update("call_history", values, "_id = ?", new String[] {
			String.valueOf(callHistory.id)
		});
	}

	public ArrayList<CallHistory> queryAllDescending() {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		ArrayList<CallHistory> callHistorys = new ArrayList<CallHistory>();
		// Rows come back with the highest _id first.
		Cursor cursor = readDb.rawQuery("SELECT * FROM call_history ORDER BY _id DESC", null);
		while (cursor.moveToNext()) {
			CallHistory callHistory = new CallHistory();
			callHistory.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			callHistory.name = (cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
			callHistory.number = (cursor.getString(cursor.getColumnIndexOrThrow("address")));
			callHistory.time = (cursor.getLong(cursor.getColumnIndexOrThrow("date_time")));
			callHistory.status = (cursor.getInt(cursor.getColumnIndexOrThrow("read_state")));
			callHistory.type = (cursor.getInt(cursor.getColumnIndexOrThrow("block_type")));
			callHistorys.add(callHistory);
		}
		cursor.close();
		return callHistorys;
	}

	public List<CallHistory> queryUnread() {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		List<CallHistory> callHistorys = new ArrayList<CallHistory>();
		// Every row is read and unread ones are picked in Java by status 0, the same rows
		// countUnread counts in SQL.
		Cursor cursor = readDb.rawQuery("SELECT * FROM call_history", null);

		while (cursor.moveToNext()) {
			CallHistory callHistory = new CallHistory();
			callHistory.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			try {
				callHistory.name = (cursor.getString(cursor.getColumnIndexOrThrow("display_name")));
			} catch (IllegalArgumentException e) {
				callHistory.name = "";
			}
			callHistory.number = (cursor.getString(cursor.getColumnIndexOrThrow("address")));
			// Optional columns: keep defaults when missing
			try {
				callHistory.time = (cursor.getLong(cursor.getColumnIndexOrThrow("date_time")));
			} catch (IllegalArgumentException e) {
			}
			try {
				callHistory.status = (cursor.getInt(cursor.getColumnIndexOrThrow("read_state")));
			} catch (IllegalArgumentException e) {
			}
			try {
				callHistory.type = (cursor.getInt(cursor.getColumnIndexOrThrow("block_type")));
			} catch (IllegalArgumentException e) {
			}

			if (callHistory.status == 0)
				callHistorys.add(callHistory);
		}
		cursor.close();
		return callHistorys;
	}

	public int countUnread() {
		if (!readDb.isOpen())
			readDb = dbHelper.getReadableDatabase();
		// Counts the rows by opening a cursor over them; a null cursor gives 0.
		Cursor cursor = readDb.rawQuery("SELECT * FROM call_history where read_state=0", null);
		if(cursor!=null){
			int count = cursor.getCount();
			cursor.close();
			return count;
		}
		return 0;
	}
}
