/*
 * Data-access singleton for the keywords table, where each row is an _id and a keyword string.
 * Callers can add a keyword, test whether one exists, read all keywords as plain strings or as
 * KeyWordsEntity objects, and delete one row by id or every row. Each method opens the shared
 * writable database from SQLiteDbHelper and closes it in finally. Errors are printed and turned
 * into false or an empty list.
 */
package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import mobile.security.pandora.entity.KeyWordsEntity;

public class KeyWordsDal {

	private static final String TABLE_NAME = "keywords";
	private static SQLiteDbHelper dbHelper;
	private static KeyWordsDal instance;

	public KeyWordsDal(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	/**
	 * Lazy singleton; later contexts are ignored once the instance exists.
	 */
	public static KeyWordsDal getInstance(Context context) {
		if (instance == null) {
			instance = new KeyWordsDal(context);
		}
		return instance;
	}

	public boolean deleteKeyWords() {
		boolean isSuccess = false;
		int i = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// True only when at least one row was removed, so clearing an empty table returns
			// false.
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

	public boolean deleteKeyWords(int id) {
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

	public boolean exits(String str) {
		boolean isSuccess = false;
		int flag = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			// The input is trimmed before matching, so a lookup for ' spam ' finds a stored
			// 'spam'. A null string throws inside the try and yields false.
			cursor = db.rawQuery("select _id from " + TABLE_NAME + " where keyword=?", new String[] { str.trim() });
			if (cursor.moveToNext()) {
				// This method finds the column by name instead of by index.
				flag = cursor.getInt(cursor.getColumnIndex("_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null && db.isOpen())
				db.close();
		}
		if (flag != -1)
			isSuccess = true;
		else
			isSuccess = false;
		return isSuccess;
	}

	public ArrayList<String> getAllKeyWords() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		ArrayList<String> list = new ArrayList<String>();
		try {
			// Only the keyword column is selected, giving plain strings with no ids.
			cursor = db.rawQuery("select keyword from " + TABLE_NAME, new String[] {});
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null && db.isOpen())
				db.close();
		}
		return list;
	}

	public ArrayList<KeyWordsEntity> getKeyWordsList() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		ArrayList<KeyWordsEntity> list = new ArrayList<KeyWordsEntity>();
		try {
			cursor = db.rawQuery("select * from " + TABLE_NAME, new String[] {});
			while (cursor.moveToNext()) {
				KeyWordsEntity entity = new KeyWordsEntity();
				entity.id = cursor.getInt(0);
				// Column 0 is read as _id and column 1 as keyword, which relies on that table
				// order.
				entity.keyword = cursor.getString(1);
				list.add(entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
			if (db != null && db.isOpen())
				db.close();
		}
		return list;
	}

	public boolean insertKeyWords(String str) {
		boolean isSuccess = true;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		try {
				contentValues.put("keyword", str);
				// No duplicate check is done here, so calling exits first is the way to avoid
				// storing a keyword twice.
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
}
