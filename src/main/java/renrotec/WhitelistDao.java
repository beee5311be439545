/*
 * Keeps whitelisted phone numbers in the whitelist table, one row per entry with contact name,
 * number, attribution and a last update time. One shared instance caches readable and writable
 * handles from DatabaseHelper, and each method reopens its handle when found closed before running
 * a single statement. Inserts and updates stamp last_update_time from the current clock. Lookups
 * either build PandoraSubRecord entities from cursor rows or return bare numbers.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.pandora.PandoraSubRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 白名单table操作类
 * 
 */
public class WhitelistDao {
	private DatabaseHelper dbHelper;
	private SQLiteDatabase readableDb;
	private SQLiteDatabase writableDb;

	private static WhitelistDao instance;

	/**
	 * 
	 * 单例模式
	 * 
	 * @param context
	 *            上下文
	 * @return 单例对象
	 */
	public static WhitelistDao getInstance(Context context) {
		// A null context is rejected only before the first instance is built; afterwards it is
		// ignored.
		if (instance == null && context == null)
			throw new IllegalArgumentException(
					"Argument context can't be null!!!");
		if (instance == null) {
			instance = new WhitelistDao(context);
		}
		return instance;
	}

	private WhitelistDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		readableDb = dbHelper.getReadableDatabase();
		writableDb = dbHelper.getWritableDatabase();
	}

	/**
	 * 根据白名单记录id删除对应记录
	 * 
	 * @param id
	 *            _id字段
	 * @return 删除的记录数
	 */
	public long deleteEntry(int id) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// Example: id 12 deletes the row whose _id is 12 and returns 1, or 0 if no such row
		// exists.
		return writableDb.delete("whitelist", "_id = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * 插入新白名单记录
	 * 
	 * @param entry
	 *            新白名单记录实体
	 * @return 新插入记录id，若<=0，插入失败
	 */
	public long insertEntry(PandoraSubRecord entry) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("contact_name", entry.contactName);
		values.put("phone_number", entry.phoneNumber);
		values.put("attribution", entry.attribution);
		// The time comes from the clock at insert, and entry.lastUpdateTime is not used. The
		// result is the new _id, or -1 when the insert fails.
		values.put("last_update_time", System.currentTimeMillis());
		return writableDb.insert("whitelist", "_id", values);
	}

	/**
	 * 查询对应号码白名单记录
	 * 
	 * @param phoneNumber
	 *            要查询记录的电话号码
	 * @return 对应号码白名单记录，没有则为null
	 */
	public PandoraSubRecord findByPhoneNumber(String phoneNumber) {
		PandoraSubRecord entry = null;
		// A number the validator rejects returns null without touching the database, the same
		// result a valid number with no row gives.
		if (PhoneNumberValidator.isNotPhoneNumber(phoneNumber)) {
			return entry;
		}
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		String sql = "SELECT * FROM whitelist WHERE phone_number = ?";
		Cursor cursor = readableDb.rawQuery(sql,
				new String[] { phoneNumber });
		// moveToFirst reads a single row. If several rows share the number, which one comes back
		// depends on the order SQLite returns them in.
		if (cursor.moveToFirst()) {
			entry = new PandoraSubRecord();
			entry.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			entry.contactName = (cursor.getString(cursor
					.getColumnIndexOrThrow("contact_name")));
			entry.phoneNumber = (cursor.getString(cursor
					.getColumnIndexOrThrow("phone_number")));
			entry.attribution = (cursor.getString(cursor
					.getColumnIndexOrThrow("attribution")));
			// The column is written as milliseconds but read here as text, so a stored 1500 comes
			// back as "1500".
			entry.lastUpdateTime = (cursor.getString(cursor
					.getColumnIndexOrThrow("last_update_time")));
		}
		cursor.close();
		return entry;
	}

	/**
	 * 获取所有白名单记录
	 * 
	 * @return 白名单记录列表
	 */
	public List<PandoraSubRecord> getAll() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<PandoraSubRecord> numbers = new ArrayList<PandoraSubRecord>();
		String sql = "SELECT * FROM whitelist";
		Cursor cursor = readableDb.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			PandoraSubRecord entry = new PandoraSubRecord();
			entry.id = (cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
			entry.contactName = (cursor.getString(cursor
					.getColumnIndexOrThrow("contact_name")));
			entry.phoneNumber = (cursor.getString(cursor
					.getColumnIndexOrThrow("phone_number")));
			entry.attribution = (cursor.getString(cursor
					.getColumnIndexOrThrow("attribution")));
			entry.lastUpdateTime = (cursor.getString(cursor
					.getColumnIndexOrThrow("last_update_time")));

			numbers.add(entry);
		}
		cursor.close();
		return numbers;
	}

	/**
	 * 更新白名单记录
	 * 
	 * @param entry
	 *            白名单记录实体
	 * @return 修改的记录数
	 */
	public long updateEntry(PandoraSubRecord entry) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put("contact_name", entry.contactName);
		values.put("phone_number", entry.phoneNumber);
		values.put("attribution", entry.attribution);
		values.put("last_update_time", System.currentTimeMillis());
		// Matches on entry.id, so the entity should come from findByPhoneNumber or getAll.
		// phone_number may change here, the timestamp is renewed, and 0 is returned if the id no
		// longer exists.
		return writableDb.update("whitelist", values, "_id = ?",
				new String[] { String.valueOf(entry.id) });
	}

	/**
	 * 根据电话号码删除白名单明细。
	 * 
	 * @param phoneNumber
	 *            电话号码
	 * @return 删除的明细个数。
	 */
	public long deleteByPhoneNumber(String phoneNumber) {
		if (!writableDb.isOpen()) {
			writableDb = dbHelper.getWritableDatabase();
		}
		// Exact match on the stored text. Every row holding that number is removed, and their
		// count is returned.
		return writableDb.delete("whitelist", "phone_number = ?",
				new String[] { phoneNumber });
	}

	/**
	 * 获取所有白名单电话列表
	 * 
	 * @return 电话号码字符列表
	 */
	public List<String> getAllPhoneNumbers() {
		if (!readableDb.isOpen()) {
			readableDb = dbHelper.getReadableDatabase();
		}
		List<String> numbers = new ArrayList<String>();
		// Only the phone_number column is read, in SQLite's row order, with any duplicates kept.
		String sql = "SELECT phone_number FROM whitelist";
		Cursor cursor = readableDb.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			numbers.add(cursor.getString(cursor
					.getColumnIndexOrThrow("phone_number")));
		}
		cursor.close();
		return numbers;
	}

}
