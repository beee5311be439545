/*
 * Writes and reads scan log rows in LogTable of the shared DatabaseHelper. getInstance creates one
 * instance on first use, and its constructor sets the static helper. insertLog stores a
 * ScanRecord's count, name, path and flags in the bugcount, logtype, times and clearcount columns.
 * getAllLogs maps those columns back the same way, newest _id first, and also puts _id into type.
 */
package renrotec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.module.virus.ScanRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access object for virus scan logs. 
 */
public class VirusLogDao {
	private static VirusLogDao instance = null;

	private VirusLogDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
	}

	public static VirusLogDao getInstance(Context context) {
		if (instance != null)
			return instance;
		instance = new VirusLogDao(context);
		return instance;
	}

	private static DatabaseHelper dbHelper;

	/**
	 * Delete all records
	 * 
	 * @return True if successful; false otherwise
	 */
	public synchronized boolean clearLogs() {
		boolean ret = false;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			// Deletes every row. It returns false for an empty table as well as on failure,
			// because it reports only whether rows were removed.
			int effect = db.delete("LogTable", null, null);

			if (effect > 0) {
				ret = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 插入log信息
	 * 
	 * @param secEntry
	 */
	public synchronized boolean insertLog(ScanRecord secEntry) {
		boolean ret = false;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			db.execSQL(
					"Insert into LogTable(bugcount,logtype,times,clearcount) values(?,?,?,?)",
					new Object[] { secEntry.count, secEntry.name, secEntry.path,
							secEntry.flags });
			// True means the statement ran without throwing; errors are printed and give false.
			ret = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * 获取所有log
	 */
	public synchronized List<ScanRecord> getAllLogs() {
		List<ScanRecord> ret = new ArrayList<ScanRecord>();

		String[] columns = { "_id", "bugcount", "logtype", "times", "clearcount" };

		SQLiteDatabase database = dbHelper.getWritableDatabase();

		// _id DESC lists the most recently inserted logs first. An empty table gives an empty
		// list, and query errors are not caught.
		Cursor cursor = database.query("LogTable", columns, null, null,
				null, null, "_id DESC");

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			ScanRecord log = new ScanRecord();
			log.type = cursor.getInt(cursor.getColumnIndex("_id"));
			log.count = cursor.getInt(cursor.getColumnIndex("bugcount"));
			log.name = cursor.getString(cursor.getColumnIndex("logtype"));
			log.path = cursor.getString(cursor.getColumnIndex("times"));
			log.flags = cursor.getInt(cursor.getColumnIndex("clearcount"));

			ret.add(log);
			cursor.moveToNext();
		}

		cursor.close();

		return ret;
	}
}
