/*
 * Stores installed-app records in the InstallAPK table of the shared DatabaseHelper and reads them
 * back as InstallAPKEntry objects. getInstance creates one instance, which sets the static helper
 * and keeps the first context; insertApp needs that context for the signature check. Every public
 * method is synchronized on that instance and opens the writable database. Readers copy _id,
 * packageName, md5, appname, virusflag and quiryflag from each row into an entry. virusflag holds
 * the scan state and quiryflag shows whether a record has been queried; markAsVirus and
 * markAsQueried update these flags in place.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

import java.util.ArrayList;
import java.util.List;

public class InstallApkDao {
	/**
	 * getInstance creates this on first use. Later calls return it whatever context they pass, so
	 * only the first context is kept.
	 */
	private static InstallApkDao instance = null;

	private Context context;

	/**
	 * Private, so instances come only from getInstance. It also sets the static dbHelper that
	 * every method reads.
	 */
	private InstallApkDao(Context context) {
		dbHelper = DatabaseHelper.getInstance(context);
		this.context = context;
	}

	/**
	 * 唯一实例获取
	 */
	public static InstallApkDao getInstance(Context context) {

		if (instance == null) {
			instance = new InstallApkDao(context);
		}
		return instance;

	}

	/**
	 * Static, but set only by the constructor, so it stays null until getInstance has run once.
	 */
	private static DatabaseHelper dbHelper;

	/**
	 * 获取所有安装的app list
	 */
	public synchronized ArrayList<InstallAPKEntry> getAllApps() {
	    ArrayList<InstallAPKEntry> ret = new ArrayList<InstallAPKEntry>();
		
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		
		Cursor cursor = database.query("InstallAPK", null, null, null, null,
				null, null);
	    
	      // On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
	      // skipped and an empty list is returned. Query errors here are not caught and reach the
	      // caller.
	      cursor.moveToFirst();
	    
	      while (!cursor.isAfterLast()) {
	    	  InstallAPKEntry appEntry = new InstallAPKEntry();
	    	  appEntry.setSortOrder(cursor.getInt(cursor.getColumnIndex("_id")));
	    	  appEntry.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
	    	  appEntry.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
	    	  appEntry.setLabel(cursor.getString(cursor.getColumnIndex("appname")));
	    	  appEntry.setState(cursor.getInt(cursor.getColumnIndex("virusflag")));
	    	  appEntry.setChecked(cursor.getInt(cursor.getColumnIndex("quiryflag")));
	    	  
	    	  
	    	  ret.add(appEntry);
	    	  
	        cursor.moveToNext();
	      }
	    cursor.close();
	    
	    return ret;
	  }

	    /**
	     * Returns the rows whose virusflag equals state, for example 3 for rows marked by
	     * markAsVirus. If nothing matches the list is empty; if the query throws, the result is
	     * null instead.
	     */
	    public synchronized ArrayList<InstallAPKEntry> getAppsByVirusFlag(int state) {
	    	  
		    SQLiteDatabase database = dbHelper.getWritableDatabase();
		    
		    ArrayList<InstallAPKEntry> ret = new ArrayList<InstallAPKEntry>();
		    try {
		    	
		    	Cursor cursor = database.query("InstallAPK", null, "virusflag=?",
		    	          new String[] { String.valueOf(state) }, null, null, null);
		    	  
		      cursor.moveToFirst();
		    
		      while (!cursor.isAfterLast()) {
		    	  InstallAPKEntry appEntry = new InstallAPKEntry();
		    	  appEntry.setSortOrder(cursor.getInt(cursor.getColumnIndex("_id")));
		    	  appEntry.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
		    	  appEntry.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
		    	  appEntry.setLabel(cursor.getString(cursor.getColumnIndex("appname")));
		    	  appEntry.setState(cursor.getInt(cursor.getColumnIndex("virusflag")));
		    	  appEntry.setChecked(cursor.getInt(cursor.getColumnIndex("quiryflag")));
		    	  
		    	  
		    	  ret.add(appEntry);
		        cursor.moveToNext();
		      }
		    cursor.close();
		    }catch (Exception e) {
		    	e.printStackTrace();
		    	ret = null;
		    }
		    
		    return ret;
		  }

	  /**
	   * Runs one query per md5 and appends the matches in input order, so a repeated md5 adds its
	   * rows twice. If a query throws, the rows gathered so far are returned. A null list throws
	   * at once and gives an empty list.
	   */
	  public synchronized ArrayList<InstallAPKEntry> getAppsByMd5s(List<String> md5s) {
		    ArrayList<InstallAPKEntry> ret = new ArrayList<InstallAPKEntry>();
		    SQLiteDatabase database = dbHelper.getWritableDatabase();
		    try {
		    	
		    	for (String md5 : md5s) {
		    		
			    	Cursor cursor = database.query("InstallAPK", null, "md5=?",
			    	          new String[] { md5 }, null, null, null);
			    	  
			      cursor.moveToFirst();
			    
			      while (!cursor.isAfterLast()) {
			    	  InstallAPKEntry appEntry = new InstallAPKEntry();
			    	  appEntry.setSortOrder(cursor.getInt(cursor.getColumnIndex("_id")));
			    	  appEntry.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
			    	  appEntry.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
			    	  appEntry.setLabel(cursor.getString(cursor.getColumnIndex("appname")));
			    	  appEntry.setState(cursor.getInt(cursor.getColumnIndex("virusflag")));
			    	  appEntry.setChecked(cursor.getInt(cursor.getColumnIndex("quiryflag")));
			    	  
			    	  
			    	  ret.add(appEntry);
			        cursor.moveToNext();
			      }
		    	cursor.close();
				}
		    	
		    }catch (Exception e) {
		    	e.printStackTrace();
		    }
		    
		    return ret;
		  } 
	
	/**
	 * 插入app信息
	 */
	  public synchronized boolean insertApp(InstallAPKEntry app) {
	      boolean ret = false;
	
	      SQLiteDatabase db = dbHelper.getWritableDatabase();
	      
	      try {
	      // checkSignature gives 0 when the white list has this package with a matching signature,
	      // 2 when it has the package but no signature matches, and 1 otherwise. The switch copies
	      // that code into state; any other value leaves the state the caller set.
	      int flag = SignatureChecker.checkSignature(context,app.packageName);
	      switch (flag) {
	      case 0:
	        //正常
	    	  app.state = 0;
	        break;
	      case 1:
	        //未知软件
	    	  app.state = 1;
	        break;
	      case 2:
	    	  //已安装的app被串改
	    	  app.state = 2;
	    	break;
	      case 3:
	    	  //发现病毒
	    	app.state = 3;
	        break;
	    }
	
	        // SQLite assigns _id. True means the insert ran without throwing; any exception,
	        // including one from the signature check, yields false.
	        db.execSQL("Insert into InstallAPK(packageName,md5,appname,virusflag,quiryflag) values(?,?,?,?,?)",
	            new Object[] { app.getPackageName(),app.getMd5(), app.getLabel(),
	        		app.getState(),app.getChecked() });
	        	ret = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
	    
	      return ret;
	    }
	  
	
	  /**
	   * 删除app信息
	   * @param packageName
	   */
	  public synchronized boolean deleteApp(String packageName) {
	  	    
	    	  boolean ret = false;
	  	    
	  	      SQLiteDatabase db = dbHelper.getWritableDatabase();
	  	      
	  	      try {
	  	        // Removes every row with this package name. ret stays false when no row matches or
	  	        // the delete throws, and the exception is dropped without being logged.
	  	        int effect = db.delete("InstallAPK", "packageName=?", new String[] {packageName} );
	  	        
	  	        if (effect > 0) {
	  	        	ret = true;
				}
	  	        	
	  	      } catch (Exception e) {
	  	      }
	  	      return ret;
	  	    }
	  
	  /**
	   * 获取安装的app数量
	   */
	  public synchronized int getAppCount() {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			int count = 0;
			
			try {
				// count(*) returns exactly one row, so 0 comes back only for an empty table or a
				// failed query.
				Cursor cursor = db.rawQuery("select count(*) from InstallAPK", null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						count = cursor.getInt(0);
					}
					cursor.close();
				}
			} catch (Exception e) {
			}
			
			return count;
		}
	  
	  /**
	   * 通过md5查找app对象
	   * @param md5
	   */
	  public synchronized InstallAPKEntry getAppByMd5(String md5) {
	  		InstallAPKEntry app = null;
	
		  	    SQLiteDatabase db = dbHelper.getWritableDatabase();
		  	    
		    	Cursor cursor = db.query("InstallAPK", null, "md5=?",
		  	          new String[] { md5 }, null, null, null);
		  	  
		    	// Only the first matching row is read, so when several records share an md5 the
		    	// rest are ignored. Null means no match; query errors are not caught.
		    	if (cursor.moveToFirst()) {
		    		app = new InstallAPKEntry();
			    	  app.setSortOrder(cursor.getInt(cursor.getColumnIndex("_id")));
			    	  app.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
			    	  app.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
			    	  app.setLabel(cursor.getString(cursor.getColumnIndex("appname")));
			    	  app.setState(cursor.getInt(cursor.getColumnIndex("virusflag")));
			    	  app.setChecked(cursor.getInt(cursor.getColumnIndex("quiryflag")));
			      cursor.moveToNext();
				}
		        
		      
		    cursor.close();
	  	      
	  	    
	  	    return app;
	  	  }
	  
	  /**
	   * Get list of apps never queried
	   * @return list of unqueried apps
	   */
	    public synchronized ArrayList<InstallAPKEntry> getUnqueriedApps() {
	    	  
		    SQLiteDatabase database = dbHelper.getWritableDatabase();
		    
		    ArrayList<InstallAPKEntry> ret = new ArrayList<InstallAPKEntry>();
		    try {
		    	
		    	// quiryflag 0 marks records not yet passed to markAsQueried. insertApp writes this
		    	// column from the entry's checked value.
		    	Cursor cursor = database.query("InstallAPK", null, "quiryflag = ?",
		    	          new String[] { String.valueOf(0) }, null, null, null);
		    	  
		      cursor.moveToFirst();
		    
		      while (!cursor.isAfterLast()) {
		    	  InstallAPKEntry appEntry = new InstallAPKEntry();
		    	  appEntry.setSortOrder(cursor.getInt(cursor.getColumnIndex("_id")));
		    	  appEntry.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
		    	  appEntry.setMd5(cursor.getString(cursor.getColumnIndex("md5")));
		    	  appEntry.setLabel(cursor.getString(cursor.getColumnIndex("appname")));
		    	  appEntry.setState(cursor.getInt(cursor.getColumnIndex("virusflag")));
		    	  appEntry.setChecked(cursor.getInt(cursor.getColumnIndex("quiryflag")));
		    	  
		    	  
		    	  ret.add(appEntry);
		        cursor.moveToNext();
		      }
		    cursor.close();
		    }catch (Exception e) {
		    	e.printStackTrace();
		    	// A failed query returns null, while a query with no matches returns an empty
		    	// list.
		    	ret = null;
		    }
		    
		    return ret;
		  }

	  /**
	   * Mark the app as virus in database
	   * @param packageName package name of the app to be marked
	   */
	    public synchronized void markAsVirus(String packageName) {
	        SQLiteDatabase db = dbHelper.getWritableDatabase();
	        
	        try {
	          ContentValues cv = new ContentValues();
	          // 3 is the same code insertApp stores for a virus. Every row with this package name
	          // is updated, and a name with no rows changes nothing.
	          cv.put("virusflag",3);
	          db.update("InstallAPK", cv, "packageName = ?", new String[]{packageName});
	        } catch (Exception e) {
	          // Unlike the other writers, this method rethrows failures unchecked instead of
	          // logging them, so callers see them.
	          throw new RuntimeException(e);
	        }
	      }  
	    
	    /**
	     * Mark the app as queried in database
	     * @param packageName package name of the app to be marked
	     */
	      public synchronized void markAsQueried(String packageName) {
	          SQLiteDatabase db = dbHelper.getWritableDatabase();
	          
	          try {
	            ContentValues cv = new ContentValues();
	            // Setting 1 keeps this package's rows out of getUnqueriedApps results.
	            cv.put("quiryflag",1);
	            db.update("InstallAPK", cv, "packageName = ?", new String[]{packageName});
	          } catch (Exception e) {
	            throw new RuntimeException(e);
	          }
	        }
	
	
	
}
