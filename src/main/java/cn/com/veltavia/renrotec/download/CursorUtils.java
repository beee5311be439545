/*
 * Helpers that read a String or int column from an Android Cursor by column name, and close a
 * cursor only when it is non-null.
 */
package cn.com.veltavia.renrotec.download;

import android.database.Cursor;

/**
 * 
 * @Description 数据库工具类
 */
public class CursorUtils {

	/**
	 * Looks up the column's index by name, then reads that column from the cursor's current row.
	 */
	public  static String getString(String columnIndex,Cursor cursor) {
		int index = cursor.getColumnIndex(columnIndex);
		return cursor.getString(index);
	}

	public  static void close(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}
	public static int getInt(String columnIndex, Cursor cursor) {
		int index = cursor.getColumnIndex(columnIndex);
		return cursor.getInt(index);
	}
}
