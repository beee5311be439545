/*
 * Reads and writes rows of the blacklist table through the shared DatabaseHelper, mapping each row
 * to and from a TaggedRecord. One lazily created instance caches a readable and a writable handle.
 * Before each operation it re-fetches whichever handle it needs from the helper if that handle has
 * been closed. Lookups by number normalize the input first, while the delete by number and the
 * number list use stored values as they are.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.pandora.TaggedRecord;

import java.util.ArrayList;
import java.util.List;

public class BlacklistManager2 {

	/**
	 * Created on the first getInstance call and returned by every later one.
	 */
	private static BlacklistManager2 instance;
	
	private DatabaseHelper databaseHelper;
	
	private SQLiteDatabase readableDatabase;
	
	/**
	 * Fetched once in the constructor; the isOpen checks below replace it when closed, since
	 * operations on a closed SQLiteDatabase throw IllegalStateException.
	 */
	private SQLiteDatabase writableDatabase;
	
	private BlacklistManager2(Context context){
		databaseHelper = DatabaseHelper.getInstance(context);
		readableDatabase = databaseHelper.getReadableDatabase();
		writableDatabase = databaseHelper.getWritableDatabase();
	}

	/**
	 * The context is checked and used only on the first call; once the instance exists, any
	 * context, including null, is ignored.
	 */
	public static BlacklistManager2 getInstance(Context context) {
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException("Argument context can't be null!!!");
			}
			instance = new BlacklistManager2(context);
		}
		return instance;
	}
	
	/**
	 * 删除记录
	 */
	public long deleteBlacklistById(int id) {
		if (!writableDatabase.isOpen()) {
			writableDatabase = databaseHelper.getWritableDatabase();
		}
		// Returns the number of rows removed, 0 when no row has this _id.
		return writableDatabase.delete("blacklist", "_id = ?", new String[]{String.valueOf(id)});
	}
	
	/**
	 * 添加记录
	 */
	public long insertBlacklistEntry(TaggedRecord record) {
		if (!writableDatabase.isOpen()) {
			writableDatabase = databaseHelper.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		// Each field of the record is written as given; the row id is not taken from record.id but
		// assigned by the AUTOINCREMENT column.
		cv.put("contact_name", record.contactName);
		cv.put("phone_number", record.phoneNumber);
		cv.put("blocked_type", record.blockedType);
		cv.put("attribution", record.attribution);
		// The current time in milliseconds goes into a TEXT column, so queries read it back as
		// decimal text.
		cv.put("last_update_time", System.currentTimeMillis());
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return writableDatabase.insert("blacklist", "_id", cv);
	}
	
	/**
	 * 查询记录
	 */
	public TaggedRecord queryBlacklistEntry(String phoneNumber) { 
		// Input the validator rejects returns null without touching the database.
		if (PhoneNumberValidator.isNotPhoneNumber(phoneNumber)) {
			return null;
		}
		if (!readableDatabase.isOpen()) {
			readableDatabase = databaseHelper.getReadableDatabase();
		}
		// Every "+86", space and hyphen is removed, then both the bare and the "+86"-prefixed
		// forms are matched: "+86 123-456" becomes "123456" and matches rows storing "123456" or
		// "+86123456".
		phoneNumber = phoneNumber.replace("+86", "");
		phoneNumber = phoneNumber.replace(" ", "");
		phoneNumber = phoneNumber.replace("-", "");
		Cursor cursor = readableDatabase.rawQuery("SELECT * FROM blacklist "
				+ "WHERE phone_number = ? OR phone_number = ?",
					new String[] {phoneNumber, "+86"+phoneNumber});
		TaggedRecord tr = null;
		if (cursor != null) {
			// Only the first matching row is mapped; null is returned when none match.
			if (cursor.moveToFirst()) {
				tr = new TaggedRecord();
				tr.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				tr.contactName = cursor.getString(cursor.getColumnIndexOrThrow("contact_name"));
				tr.phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("phone_number"));
				tr.blockedType = cursor.getInt(cursor.getColumnIndexOrThrow("blocked_type"));
				tr.attribution = cursor.getString(cursor.getColumnIndexOrThrow("attribution"));
				tr.lastUpdateTime = cursor.getString(cursor.getColumnIndexOrThrow("last_update_time"));
			}
			cursor.close();
		}
		return tr;
	}
	
	/**
	 * 获取所有黑名单
	 */
	public List<TaggedRecord> getAllBlacklistEntries() {
		if (!readableDatabase.isOpen()) {
			readableDatabase = databaseHelper.getReadableDatabase();
		}
		List<TaggedRecord> list = new ArrayList<TaggedRecord>();
		// There is no ORDER BY, so rows come in SQLite's scan order; an empty table yields an
		// empty list.
		Cursor cursor = readableDatabase.rawQuery("SELECT * FROM blacklist", null);
		TaggedRecord tr = null;
		while (cursor.moveToNext()) {
			tr = new TaggedRecord();
			tr.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			tr.contactName = cursor.getString(cursor.getColumnIndexOrThrow("contact_name"));
			tr.phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("phone_number"));
			tr.blockedType = cursor.getInt(cursor.getColumnIndexOrThrow("blocked_type"));
			tr.attribution = cursor.getString(cursor.getColumnIndexOrThrow("attribution"));
			tr.lastUpdateTime = cursor.getString(cursor.getColumnIndexOrThrow("last_update_time"));
			list.add(tr);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * 更新数据
	 */
	public int updateBlacklistEntry(TaggedRecord record) { 
		// Overwrites all five columns of the row whose _id equals record.id, so null fields become
		// NULL; returns the number of rows changed, 0 if the id is absent.
		if (!writableDatabase.isOpen()) {
			writableDatabase = databaseHelper.getWritableDatabase();
		}
		ContentValues cv = new ContentValues();
		cv.put("contact_name", record.contactName);
		cv.put("phone_number", record.phoneNumber);
		cv.put("blocked_type", record.blockedType);
		cv.put("attribution", record.attribution);
		cv.put("last_update_time", System.currentTimeMillis());
		return writableDatabase.update("blacklist", cv, "_id = ?", new String[]{String.valueOf(record.id)});
	}
	
	/**
	 * 删除记录
	 */
	public long deleteBlacklistByPhone(String phoneNumber) {
		if (!writableDatabase.isOpen()) {
			writableDatabase = databaseHelper.getWritableDatabase();
		}
		// Matches the stored text exactly, without the normalization queryBlacklistEntry applies,
		// so "+86123456" does not delete a row storing "123456".
		return writableDatabase.delete("blacklist", "phone_number = ?", new String[]{phoneNumber});
	}
	
	/**
	 * 获取所有黑名单号码
	 */
	public List<String> getAllBlacklistPhoneNumbers() {
		if (!readableDatabase.isOpen()) {
			readableDatabase = databaseHelper.getReadableDatabase();
		}
		List<String> list = new ArrayList<String>();
		Cursor cursor = readableDatabase.rawQuery("SELECT phone_number FROM blacklist", null);
		while (cursor.moveToNext()) {
			list.add(cursor.getString(cursor.getColumnIndexOrThrow("phone_number")));
		}
		cursor.close();
		return list;
	}
}
