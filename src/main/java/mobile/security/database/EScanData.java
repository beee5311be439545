/*
 * Manages a private SQLite file whose evdata table records sample MD5 hashes with optional find
 * times. The constructor opens or creates the file. getDatabase checks for evdata; when the table
 * is missing, it closes the file, unpacks the bundled asset bd over its path with ZipUntil and
 * reopens it. The insert methods write through the held connection, so getDatabase should run
 * first to make sure the table exists. closeDatabase releases the connection.
 */
package mobile.security.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;

import mobile.security.utils.ZipUntil;

public class EScanData {
	private String database_name="eversecdata.db";		
    private SQLiteDatabase virusDb;
    public static String table_name="evdata";
	private String old_table_name="data";
    private Context context;
    
    public EScanData(Context context){  
    	this.context = context;
         try {
			virusDb=context.openOrCreateDatabase(database_name, Context.MODE_PRIVATE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	String createTable = "create table "+table_name+" (_id integer primary key,findtime text,sampleMd5 text)";  
    
    
    /**
     * Unpacks asset bd onto the file path of the database through ZipUntil.
     */
    private void importInitLibInfo(){
    	ZipUntil zu = new ZipUntil(context);
    	InputStream is = null;
       	try {
			is =  context.getAssets().open("bd");
		} catch (IOException e) {
			e.printStackTrace();
		}
    	// The unpack target is the open database's own file path, so the asset's contents replace
    	// that file.
    	zu.unDB(virusDb.getPath(), is);
    }
    
    
    /**判断数表名表是否存在*/
	public static boolean tabIsExist(SQLiteDatabase db,String tabName){
		boolean result = false;
		if(tabName == null){
			return result;
		}
		Cursor cursor = null;
		try {
			// Looks the table name up in sqlite_master; a count above zero means it exists, and
			// query errors leave the result false.
			cursor = db.rawQuery("select count(*) as c from sqlite_master where type ='table' and name =? ", new String[] { tabName.trim() }); 
		    if(cursor.moveToNext()){
		        int count = cursor.getInt(0);
		        if(count > 0){
		        	   result = true;
		        }
		    }
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			cursor.close();
		}
		return result;		
	}
	
	public void closeDatabase(){
		if(virusDb!=null){
			virusDb.close();
		}
	}
   
	
	public SQLiteDatabase getDatabase(){
          virusDb=loadLibDatabase();
          return virusDb;
	}
	
	/**
	 * findtime is left unset; only the hash column is filled.
	 */
	public void insertDataTable(String sampleMd5){
		ContentValues cv = new ContentValues();
		cv.put("sampleMd5", sampleMd5);
		virusDb.insert(table_name, null, cv);
	}
	
	public void insertDataTable(String time,String sampleMd5){
		ContentValues cv = new ContentValues();
		cv.put("findtime", time);
		cv.put("sampleMd5", sampleMd5);
		virusDb.insert(table_name, null, cv);
	}
    
	public SQLiteDatabase loadLibDatabase() {
		try {
			// Replacement happens only when evdata is absent. The connection is closed first so
			// the file can be overwritten, then reopened on the new contents.
			if (!tabIsExist(virusDb, table_name)) {
				virusDb.close();
				importInitLibInfo();
				virusDb=context.openOrCreateDatabase(database_name, Context.MODE_PRIVATE, null);
			} else {
				return virusDb;
			}
		} catch (Exception e) {
			   e.printStackTrace();
		}
		return virusDb;
	}
	
}
