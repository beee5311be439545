/*
 * Data-access singleton for the contactlist table, whose rows hold a contact name, phone number,
 * number type and intercept flag. Lookups match on the phone number, optionally narrowed by type
 * and then by intercept flag. The exits variants report whether any matching _id was found, and
 * getContact builds a ListEntity from the first match. Every method opens the shared writable
 * database and closes it before returning. The type column acts as a filter, so
 * deleteContact(type) removes every row with that type.
 */
package mobile.security.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import mobile.security.pandora.entity.ListEntity;

public class ContactDal {

	private static final String TABLE_NAME = "contactlist";
	private static SQLiteDbHelper dbHelper;
	private static ContactDal instance;

	/**
	 * The helper is stored statically, so a new instance swaps it for every instance.
	 */
	public ContactDal(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	/**
	 * Lazy singleton; the context from the first call is the one that is used.
	 */
	public static ContactDal getInstance(Context context) {
		if (instance == null) {
			instance = new ContactDal(context);
		}
		return instance;
	}

	public boolean deleteContact(int type) {
		boolean isSuccess = true;
		int i = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Returns true only if at least one row with that type was removed.
			i = db.delete(TABLE_NAME, "phone_number_type=?", new String[] { String.valueOf(type) });
			if (i > 0)
				isSuccess = true;
			else
				isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		} finally {
			if (db.isOpen())
				db.close();
		}
		return isSuccess;
	}

	public boolean deleteContact(String phonenum, int type) {
		boolean isSuccess = true;
		int i = 0;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Both the number and the type must match. The number is passed as given and is not
			// trimmed, unlike in the exits lookups.
			i = db.delete(TABLE_NAME, "phone_number =? and phone_number_type=?", new String[] { phonenum, String.valueOf(type) });
			if (i > 0)
				isSuccess = true;
			else
				isSuccess = false;
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		} finally {
			if (db.isOpen())
				db.close();
		}
		return isSuccess;
	}

	/**
	 * The sentinel -1 changes only when a row is found, so true means some row has the trimmed
	 * number, whatever its type. A null phonenum throws inside the try, leaves -1 and gives false.
	 */
	public boolean exits(String phonenum) {
		boolean isSuccess = false;
		int flag = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select _id from " + TABLE_NAME + " where phone_number=?", new String[] { phonenum.trim() });
			if (cursor.moveToNext()) {
				flag = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		if (flag != -1)
			isSuccess = true;
		else
			isSuccess = false;
		return isSuccess;
	}

	/**
	 * Same as the single-argument check, but the type must also match.
	 */
	public boolean exits(String phonenum, int type) {
		boolean isSuccess = true;
		int flag = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select _id from " + TABLE_NAME + " where phone_number=? and phone_number_type=? ", new String[] { phonenum.trim(), String.valueOf(type) });
			if (cursor.moveToNext()) {
				flag = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		if (flag != -1)
			isSuccess = true;
		else
			isSuccess = false;
		return isSuccess;
	}

	/**
	 * Adds the intercept flag to the number and type match.
	 */
	public boolean exits(String phonenum, int type, int flagIntercept) {
		boolean isSuccess = false;
		int flag = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select _id from " + TABLE_NAME + " where phone_number=? and phone_number_type=? and intercept_flag=?", new String[] { phonenum.trim(), String.valueOf(type), String.valueOf(flagIntercept) });
			if (cursor.moveToNext()) {
				flag = cursor.getInt(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		if (flag != -1)
			isSuccess = true;
		else
			isSuccess = false;
		return isSuccess;
	}

	public ListEntity getContact(String phonenum) {
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ListEntity entity = null;
		try {
			// The number is not trimmed here, so ' 123' will not find a row stored as '123'. The
			// method returns null when no row matches or the query fails.
			cursor = db.rawQuery("select * from " + TABLE_NAME + " where phone_number=?", new String[] { phonenum });
			if (cursor.moveToNext()) {
				entity = new ListEntity();
				// The columns are read by position, in the order _id, name, number, type,
				// intercept flag.
				entity.id = cursor.getInt(0);
				entity.name = cursor.getString(1);
				entity.phonenum = cursor.getString(2);
				entity.phone_number_type = cursor.getInt(3);
				entity.intercept_flag = cursor.getInt(4);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		return entity;
	}

	public ListEntity getContact(String phonenum, int type) {
		Cursor cursor = null;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ListEntity entity = null;
		try {
			// Same as the lookup above, with the type also required to match; returns null when
			// there is no match.
			cursor = db.rawQuery("select * from " + TABLE_NAME + " where phone_number=? and phone_number_type=?", new String[] { phonenum, String.valueOf(type) });
			if (cursor.moveToNext()) {
				entity = new ListEntity();
				entity.id = cursor.getInt(0);
				entity.name = cursor.getString(1);
				entity.phonenum = cursor.getString(2);
				entity.phone_number_type = cursor.getInt(3);
				entity.intercept_flag = cursor.getInt(4);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
			if (db.isOpen())
				db.close();
		}
		return entity;
	}

	public boolean insertContact(String contactname, String phonenum, int type, int flagIntercept) {
		boolean isSuccess = true;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			// Bound arguments keep the values out of the SQL text; an error is printed and false
			// is returned.
			db.execSQL("Insert into " + TABLE_NAME + "(contact_name,phone_number,phone_number_type,intercept_flag) values(?,?,?,?)", new Object[] { contactname, phonenum, type, flagIntercept });
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;

		} finally {
			if (db.isOpen()) {
				db.close();
			}
		}
		return isSuccess;
	}

	/**
	 * A value of -1 in type or flag leaves that column unchanged. (-1, 2) sets only intercept_flag
	 * to 2, (1, -1) sets only the type, (1, 2) sets both, and (-1, -1) does nothing and returns
	 * false. A flag of 3 is rejected first. Unlike the other methods, a SQL error here is not
	 * caught: it reaches the caller after the database is closed.
	 */
	public boolean updateContact(int id, int type, int flag) {
		boolean isSuccess = false;
		String sql = "";
		if (flag == 3) {
			return isSuccess;
		}
		if (type == -1 && flag != -1) {
			sql = "update " + TABLE_NAME + " set intercept_flag=" + flag + " where _id=" + id;
		} else if (type != -1 && flag == -1) {
			sql = "update " + TABLE_NAME + " set phone_number_type=" + type + " where _id=" + id;
		} else if (type == -1 && flag == -1) {
			return isSuccess;
		} else {
			sql = "update " + TABLE_NAME + " set phone_number_type=" + type + ",intercept_flag=" + flag + " where _id=" + id;
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL(sql);
		} finally {
			if (db.isOpen())
				db.close();
		}
		// Reached only when execSQL did not throw; nothing checks that the id matched a row.
		isSuccess = true;
		return isSuccess;
	}
}
