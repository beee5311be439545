/*
 * Saves, lists, relabels and drops virus scan summaries in the scanrecord table of the shared
 * database from SQLiteDbHelper. Each method gets the writable database, runs its statement and
 * closes the database. Unlike the other DAOs here, exceptions are not caught, so SQL errors reach
 * the caller. Rows are returned as ScanRecordItem objects with every column as a string.
 */
package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ScanRecordDal {
	public final static String SCANRECORDNAME = "scanrecord";
	private static SQLiteDbHelper dbHelper;
	private static ScanRecordDal instance;
	
	private ScanRecordDal(Context context){
		dbHelper = SQLiteDbHelper.getInstance(context);
	}
	
	/**
	 * Lazily creates one shared instance; the constructor is private, so this is the only way in.
	 */
	public static ScanRecordDal getInstance(Context context){
		if(instance == null)
			instance = new ScanRecordDal(context);
			
		return instance;
	}
	/**
	 * 边查杀边处理
	 * 
	 * @param virus_name 病毒名
	 * @return
	 * void
	 */
	public void updateScanRecordVirus_name(String virus_name){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// With no where clause, every scan record gets the same virus_name.
		String sql = "update " + SCANRECORDNAME + " set " +
				"virus_name=?";
		db.execSQL(sql, new Object[]{virus_name});
		if (db != null) {
			db.close();
		}
	}
	/**
	 * insert the scan record
	 * 
	 * @param time 扫描日
	 * @param scanapkNo 扫描包数
	 * @param takesTime 耗时
	 * @param virusNo 病毒数
	 * @param scankind 主要收描方式
	 * void
	 */
	public void insertScanRecord(String time,String scanapkNo,String takesTime,
			String virusNo,String scankind,String virus_name,String ease_of_attack,
			String detail,String category){
		// Every value, counts included, is stored as text, and the keys must match the scanrecord
		// columns defined in SQLiteDbHelper.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		
		values.put("time", time);
		values.put("scanapkNo", scanapkNo);
		values.put("takesTime", takesTime);
		values.put("virusNo", virusNo);
		values.put("scankind", scankind);
		values.put("virus_name", virus_name);
		values.put("ease_of_attack", ease_of_attack);
		values.put("detail", detail);
		values.put("category", category);
		db.insert(SCANRECORDNAME , null, values);
		if (db != null) {
			db.close();
		}
		
	}
	/**
	 * 删除病毒扫描记录表
	 * 
	 * @return
	 * void
	 */
	public void deleteRecordTable(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Drops the table and all its rows. The next open through SQLiteDbHelper recreates it
		// empty, so a following getScanRecordList returns an empty list.
		String sql = "drop table " + SCANRECORDNAME;
		db.execSQL(sql);
		if (db != null) {
			db.close();
		}
	}
	/**
	 * 查询扫描记录
	 * 
	 * @return
	 * List<ScanRecordItem>
	 */
	public List<ScanRecordItem> getScanRecordList(){
		List<ScanRecordItem> scanRecordItemList = new ArrayList<ScanRecordItem>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Fields are read by column name, so column order does not matter here; _id is not read.
		Cursor cursor = db.rawQuery("select * from " + SCANRECORDNAME, null);
		while(cursor.moveToNext()){
			ScanRecordItem item = new ScanRecordItem();
			item.time = cursor.getString(cursor.getColumnIndex("time"));
			item.scanapkNo = cursor.getString(cursor.getColumnIndex("scanapkNo"));
			item.takesTime = cursor.getString(cursor.getColumnIndex("takesTime"));
			item.virusNo = cursor.getString(cursor.getColumnIndex("virusNo"));
			item.scankind = cursor.getString(cursor.getColumnIndex("scankind"));
			item.virus_name = cursor.getString(cursor.getColumnIndex("virus_name"));
			item.ease_of_attack = cursor.getString(cursor.getColumnIndex("ease_of_attack"));
			item.detail = cursor.getString(cursor.getColumnIndex("detail"));
			item.category = cursor.getString(cursor.getColumnIndex("category"));
			scanRecordItemList.add(item);
		}

		if (cursor!=null)
			cursor.close();

		if (db != null)
			db.close();
		return scanRecordItemList;
	}

	/**
	 * An inner, non-static class, so creating one from outside needs a ScanRecordDal instance;
	 * each field holds the matching scanrecord column as stored.
	 */
	public class ScanRecordItem{
		public String time;			//扫描日
		public String scanapkNo;	//扫描包数
		public String takesTime;	//耗时
		public String virusNo;		//病毒数
		public String scankind;		//主要扫描方式
		public String virus_name;	//病毒家族
		public String ease_of_attack;
		public String detail;
		public String category;
	}
}
