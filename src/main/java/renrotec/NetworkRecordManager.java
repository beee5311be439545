/*
 * Stores and reads per-date traffic rows in the networK table, each holding a date, a type and a
 * data amount. The single instance keeps only the DatabaseHelper and asks it for a database handle
 * on every call. An existing date can be checked with hasNetworkRecord before choosing between
 * insert and update.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

public class NetworkRecordManager {
	/** 单例模式 */
	private static NetworkRecordManager instance = null;
	
	/** 数据库助手 */
	private DatabaseHelper databaseHelper = null;
	
	/** 日历对象 */
	Calendar calendar = Calendar.getInstance();

	public static NetworkRecordManager getInstance(Context context) {
		if (instance == null) {
			instance = new NetworkRecordManager(context);
		}
		return instance;
	}

	/**
	 * 构造方法
	 */
	private NetworkRecordManager(Context context) {
		if (databaseHelper == null) {
			databaseHelper = DatabaseHelper.getInstance(context);
		}
	}
	
	/**
	 * 查询一段时间之内的所有流量记录(记录的时间，类型，流量值)
	 */
	public ArrayList<NetworkRecord> queryNetworkRecords(int startDay,int endDay) {
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		ArrayList<NetworkRecord> list = new ArrayList<NetworkRecord>();
		// BETWEEN includes both ends and results are sorted by date: 5 and 7 return the rows dated
		// 5, 6 and 7, while a start above the end returns none.
		Cursor cursor = db.query("networK", 
				new String[] {"date","type","data"},
				"date BETWEEN " + startDay
					+ " AND " + endDay,
										null,
										null, null, "date asc");
		if(cursor != null){
			while(cursor.moveToNext()){
				long dateTime = cursor.getLong(0);
				int type = cursor.getInt(1);
				long data = cursor.getLong(2);
				list.add(new NetworkRecord(dateTime, type, data));
			}
			cursor.close();
		}
		return list;
	}
	
	
	/**
	 * 插入一条流量记录
	 */
	public void insertNetworkRecord(int time,int type, long data) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		try {
				// Failures are passed to Logger.logException and not rethrown; nothing here stops
				// two rows sharing a date.
				db.execSQL("Insert into networK (date,type,data)"
						+ "values(?,?,?) ", new Object[] { time,type,data });
		} catch (Exception e) {
			Logger.logException(null, e);
		}
	}
	
	/**
	 * 查询某个时间点上的流量记录是否存在
	 */
	public boolean hasNetworkRecord(int time) {
		SQLiteDatabase db = databaseHelper.getReadableDatabase();
		Cursor cursor = db.query("networK", 
				null,
								"date="+time,
										null,
										null, null, "date asc");
		// Any row with exactly this date counts, whatever its type.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.close();
			return true;
		} 
		if (cursor != null) {
			cursor.close();
		}
		return false;
	}
	
	/**
	 * 更新流量记录
	 */
	public void updateNetworkRecord(int time,int type,long data) {
		SQLiteDatabase db = databaseHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("data", data);
		cv.put("type", type);
		
		// Every row with this date gets the new type and data; when none exists the call changes
		// nothing and reports nothing.
		db.update("networK", cv, "date="+time, null);
	}
}
