/*
 * Keeps the log of blocked SMS in msghold_history and stages messages in the temp table, both in
 * the shared database from SQLiteDbHelper. Callers insert entries with insertSMSBlockLog, read
 * them whole or per number as SmsEntity lists, count all or unread ones, and delete one or all.
 * Every method opens the writable database, runs one statement and closes it in finally. Errors
 * are printed and turned into false, 0 or an empty list.
 */
package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;

import mobile.security.pandora.entity.SmsEntity;

public class SMSBlockLogDal {

	private static SQLiteDbHelper dbHelper;
	private static SMSBlockLogDal instance;

	private final static String MSGHOLD_HISTORY = "msghold_history";
	private final static String TEMP = "temp";

	public SMSBlockLogDal(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	/**
	 * Lazily creates one shared instance; the Context given after the first call is ignored.
	 */
	public static SMSBlockLogDal getInstance(Context mContext) {
		if (instance == null) {
			instance = new SMSBlockLogDal(mContext);
			return instance;
		}
		return instance;

	}

	/**
	 * 删除全部短信拦截记录
	 * 
	 * @return boolean 成功: true  失败: false
	 */
	public boolean deleteSMSBlockLog() {

		boolean result = false;
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			// Deletes every row; an empty log returns false because no row was removed.
			int rowNum = db.delete(MSGHOLD_HISTORY, null, null);
			if (rowNum > 0) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}

		return result;
	}

	/**
	 * 删除短信拦截记录
	 *
	 * @param id  短信ID
	 * @return boolean 成功: true  失败: false
	 */
	public boolean deleteSMSBlockLog(int id) {

		boolean result = false;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			// Returns false both when no row has this id and when the delete throws.
			int rowNum = db.delete(MSGHOLD_HISTORY, BaseColumns._ID + " =?",
					new String[] { String.valueOf(id) });
			if (rowNum > 0) {
				result = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}

		return result;
	}

	/**
	 * 获取记录总数
	 * 
	 * @return 记录总数
	 */
	public int getCount() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = null;

		try {
			// The count comes from a cursor over all rows. The return inside try still runs
			// finally, so cursor and database close after the count is read; any error yields 0.
			String sql = "select * from " + MSGHOLD_HISTORY;
			cursor = db.rawQuery(sql, null);

			return cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db.isOpen()) {
				db.close();
			}
		}

		return 0;
	}

	/**
	 * 获取未读短信记录数
	 * 
	 * @return 未读短信记录数
	 */
	public int getNoReadCount() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		Cursor cursor = null;

		try {
			// Counts rows whose isread is exactly 0, the value insertSMSBlockLog stores for
			// unread; rows with a NULL isread are not counted.
			String sql = "select * from " + MSGHOLD_HISTORY  + " where " + "isread" + " = 0";
			cursor = db.rawQuery(sql, null);

			return cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db.isOpen()) {
				db.close();
			}
		}

		return 0;
	}

	/**
	 * 获得拦截的所有短信记录
	 * 
	 * @return 所有短信拦截记录
	 */
	public ArrayList<SmsEntity> getSmsBlockList() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = null;

		ArrayList<SmsEntity> list = new ArrayList<SmsEntity>();
		try {
			String sql = "select * from " + MSGHOLD_HISTORY ;
			cursor = db.rawQuery(sql,new String[]{});

            SmsEntity smsEntity;
			while (cursor.moveToNext()) {
				smsEntity = new SmsEntity();
				// Columns are read by position in table order: _id, phone_number, date, subject,
				// body, isread. Changing the msghold_history layout would shift these fields.
				smsEntity.id = cursor.getInt(0);
				smsEntity.phonenum = cursor.getString(1);
				smsEntity.date = cursor.getLong(2);
				smsEntity.subject = cursor.getString(3);
				smsEntity.body = cursor.getString(4);
				smsEntity.read = cursor.getInt(5);

				list.add(smsEntity);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db.isOpen()) {
				db.close();
			}
		}

		return list;
	}

	/**
	 * 获得拦截的短信记录
	 * 
	 * @param phonenum  电话号码
	 * @return 短信拦截记录
	 */
	public ArrayList<SmsEntity> getSmsBlockList(String phonenum) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		Cursor cursor = null;

		ArrayList<SmsEntity> list = new ArrayList<SmsEntity>();
		try {
			// Unlike MarksDal.exits, the number is not trimmed, so it must equal the stored string
			// exactly.
			String sql = "select * from " + MSGHOLD_HISTORY + " where " + "phone_number" + "=?";
			cursor = db.rawQuery(sql,new String[]{phonenum});

            SmsEntity smsEntity;
            while (cursor.moveToNext()) {
				smsEntity = new SmsEntity();
				smsEntity.id = cursor.getInt(0);
				smsEntity.phonenum = cursor.getString(1);
				smsEntity.date = cursor.getLong(2);
				smsEntity.subject = cursor.getString(3);
				smsEntity.body = cursor.getString(4);
				smsEntity.read = cursor.getInt(5);

				list.add(smsEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db.isOpen()) {
				db.close();
			}
		}

		return list;
	}

	/**
	 * 插入短信拦截记录
	 * 
	 * @param phoneNum  电话号码
	 * @param date  拦截短信的时间
	 * @param subject  短信主题
	 * @param body  短信内容
	 * @param isRead 短信是否已读
	 * @return boolean 成功: true  失败: false
	 */
	public boolean insertSMSBlockLog(String phoneNum, long date, String subject,
			String body, int isRead) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();

		try {
			// Column names here must match the msghold_history definition in SQLiteDbHelper.
			values.put("phone_number", phoneNum);
			values.put("date", date);
			values.put("isread", isRead);
			values.put("subject", subject);
			values.put("body", body);

			// True means only that no exception was thrown; the row id from insert is not checked.
			db.insert(MSGHOLD_HISTORY, null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		return true;
	}

	/**
	 * 插入临时表记录
	 * 
	 * @param smsEntity  短信实体
	 * @return boolean 成功: true  失败: false
	 */
	public boolean insertTemp(SmsEntity smsEntity) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		// Failure returns false straight from the catch, so this value is only ever read as true.
		boolean result = true;

		try {
			String sql = "Insert into " + TEMP + "("
					+ "body" + ", "
					+ "flag" + ", "
					+ "phone_number" + ", "
					+ "date"
					+") values(?,?,?,?)";
			// New rows always get flag 0, and phone_number is filled from smsEntity.address. A
			// null entity throws inside the try and returns false.
			db.execSQL(sql, new Object[]{smsEntity.body,0,smsEntity.address,smsEntity.date});
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (db != null && db.isOpen()) {
				db.close();
			}
		}

		return result;
	}
}
