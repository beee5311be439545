/*
 * Stores a mark type against each phone number in the "marks" table of the shared database from
 * SQLiteDbHelper, and lists, checks, changes and deletes those marks. Each method gets the
 * writable database, runs one statement and closes the database before returning, so no connection
 * is held between calls. Exceptions are caught and printed, and callers see false or an empty list
 * instead.
 */
package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;

import mobile.security.pandora.entity.MarkEntity;

public class MarksDal {

	private static SQLiteDbHelper dbHelper;
	private static MarksDal instance;

	private final static String TABLE_NAME = "marks";

	/**
	 * Each construction reassigns the static helper, but SQLiteDbHelper.getInstance returns the
	 * same helper after its first call.
	 */
	public MarksDal(Context context) {
		dbHelper = SQLiteDbHelper.getInstance(context);
	}

	/**
	 * Lazily creates one shared instance; the Context passed on later calls is ignored.
	 */
	public static MarksDal getInstance(Context mContext) {
		if (instance == null) {
			instance = new MarksDal(mContext);
			return instance;
		}
		return instance;
	}

	/**
	 *  删除全部标记
	 * 
	 * @return boolean 成功: true  失败: false
	 */
	public boolean deleteMark() {
		boolean result = false;

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			// A null where clause removes every row; the result is true only if at least one row
			// went, so an already empty table yields false.
			int rowNum = db.delete(TABLE_NAME, null, null);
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
	 *  删除标记
	 *
	 * @param id   标记ID
	 * @return boolean 成功: true  失败: false
	 */
	public boolean deleteMark(int id) {
		boolean result = false;
		
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		try {
			// The id is bound as a string argument; an id with no row deletes nothing and returns
			// false.
			int rowNum = db.delete(TABLE_NAME,
					BaseColumns._ID + " = ? ", new String[] { String.valueOf(id) });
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
	 *  查询号码是否有标记
	 * 
	 * @param phonenum  号码
	 * @return boolean true：标记号码  false：未标记号码
	 */
	public boolean exits(String phonenum){
		
		// The number is trimmed before binding, so " 123 " matches a stored "123". A null number
		// throws inside the try and ends as false.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor c = null;
		
		// -1 marks "not found"; autoincrement ids start at 1, so any match makes the result true.
		int exit = -1;
		try{
			String sql = "select " + BaseColumns._ID + " from " + TABLE_NAME + " where " + "phone_number" + " = ? ";
			c = db.rawQuery(sql,new String[]{phonenum.trim()});
			
			if (c.moveToNext()) {
				exit = c.getInt(c.getColumnIndex(BaseColumns._ID));
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if (c != null) {
				c.close();
				c = null;
			}
			if (db != null && db.isOpen()) {
				db.close();
				db = null;
			}
		}
		
		return exit != -1;
	}
	
	/**
	 *  获得所有标记电话
	 * 
	 *  @return list  全部标记信息
	 */
	public ArrayList<MarkEntity> getMarksList() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		Cursor c = null;
		ArrayList<MarkEntity> list = new ArrayList<MarkEntity>();
		try {
			String sql = "select * from " + TABLE_NAME;
			c = db.rawQuery(sql, new String[]{});

            MarkEntity markItem;
			while (c.moveToNext()) {
				markItem = new MarkEntity();
				// Columns are read by position, in the order the table is created: _id, mark_type,
				// phone_number. Reordering the schema would shift these fields.
				markItem.id = c.getInt(0);
				markItem.markType = c.getInt(1);
				markItem.phonenum = c.getString(2);
				
				list.add(markItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		return list;
	}
	
	/**
	 *  插入标记信息
	 * 
	 * @param phoneNumStr  号码
	 * @param markType  标记类型
	 * @return boolean true：插入成功  false：插入失败
	 */
	public boolean insertMarks(String phoneNumStr,int markType) {
		// No unique constraint on phone_number, so marking a number twice adds a second row. True
		// means only that no exception was thrown; the row id from insert is not checked.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		try {
			values.put("mark_type", markType);
			values.put("phone_number", phoneNumStr);
			db.insert(TABLE_NAME, null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally{
			if (db != null && db.isOpen()) {
				db.close();
			}
		}
		
		return true;
	}

	/**
	 *  更改标记类型
	 * 
	 * @param id 标记号码ID
	 * @param markType 标记类型
	 * @return boolean 成功: true  失败: false
	 */
	public boolean updateMarkType(int id,int markType) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		
		boolean result = true;
		try {
			// Both values are ints, so the string holds only digits. execSQL reports no row count,
			// so an id with no row still returns true.
			String sql = "update marks set mark_type = " + markType + 
					" where _id = " + id;
			db.execSQL(sql);
		} catch (Exception e) {
			result = false;
		} 
		// Runs after the catch, so the database is closed on both the success and the failure
		// path.
		if(db != null && db.isOpen()){
			db.close();
		}
		
		return result;
	}
}
