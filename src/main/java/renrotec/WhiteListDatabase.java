package renrotec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * White list database for the client. Contains records with packages and their corresponding
 * signatures.
 */
public class WhiteListDatabase
{
  public static String databaseName = "whiledata.db";
  public static SQLiteDatabase database = null;
  private static WhiteListDatabase instance;
  public static String tableName = "whitetable";
  public static String versionTableName = "version";
  private static Context appContext;
  
  /**
   * Open a SQLite database to query signature for system packages
   * 
   * @param context Activity context
   */
  private WhiteListDatabase(Context context)
  {
    appContext = context;
    try
    {
      if (database == null)
      {
        File databaseFile = context.getDatabasePath(WhiteListDatabase.databaseName);
        // The existing database file may not be up to date; then it is recreated.
        if (databaseFile.exists() && needsRecreate())
        {
          databaseFile.delete();
          database = openDatabase();
        }
        else
          database = openDatabase();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Singleton
   * 
   * @param context
   */
  public static WhiteListDatabase getInstance(Context context)
  {
    if (instance == null)
      instance = new WhiteListDatabase(context);
    
    return instance;
  }
  
  /**
   * Check whether the database exists.
   * 
   * @param context Activity context
   * @return True if the database exits; false otherwise
   */
  public static boolean databaseExists(Context context)
  {
    boolean databaseExists = false;
    try
    {
      File databaseFile = context.getDatabasePath(WhiteListDatabase.databaseName);
      if (databaseFile.exists())
      {
        databaseExists = true;
      }
    }
    catch (Exception e1)
    {
      e1.printStackTrace();
    }
    return databaseExists;
  }
  
  /**
   * Get the database file from assets and write it into the database path.
   */
  private void copyDatabaseFromAssets()
  {
    File databaseDir = appContext.getDatabasePath(databaseName).getParentFile();
    InputStream bis = null; 
    try
    {   
        bis = appContext.getAssets().open("whilebd");
        ZipUtils.unzip(bis, databaseDir.getAbsolutePath());
	}
	catch (IOException e2)
	{
		e2.printStackTrace();
	}
  } 
  
  /**
   * Reopen database
   * 
   * @return new database
   */
  public SQLiteDatabase reopenDatabase()
  {
    database = openDatabase();
    return database;
  }
  
  /**
   * Query the list of signatures for a specific package
   * 
   * @param pkg Package name
   * @return List of signatures for the package
   */
  public synchronized List<WhiteListEntry> getEntriesByPackage(String pkg)
  {
    List<WhiteListEntry> entries = new ArrayList<WhiteListEntry>();
    if (database == null)
    {
      database = reopenDatabase();
    }
    Cursor cursor = database.query(tableName, null, "packagename=?",
        new String[] {pkg}, null, null, null);
    if (cursor.getCount() > 0)
    {
      cursor.moveToFirst();
    }
    while (!cursor.isAfterLast())
    {
      WhiteListEntry entry = new WhiteListEntry();
      entry.packageName = cursor.getString(cursor.getColumnIndex("packagename"));
      entry.sign = cursor.getString(cursor.getColumnIndex("sign"));
      entries.add(entry);
      cursor.moveToNext();
    }
    cursor.close();
    return entries;
  }

  /**
   * Open the SQLiteDatabase.
   * @return SQLiteDatabase
   */
  public SQLiteDatabase openDatabase()
  {
    
    SQLiteDatabase result = (SQLiteDatabase)null;
    try
    {
      if (!databaseExists(appContext))
      {
        copyDatabaseFromAssets();
      }
      File databaseFile = appContext.getDatabasePath(WhiteListDatabase.databaseName);
      database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
      result = database;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      result = database;
    }
    return result;
  }

  /**
   * Check whether the database file is up to date. A database without version information
   * counts as out of date.
   * 
   * @return True if the database is out of date; false otherwise
   */
  @SuppressWarnings("null")
  public boolean needsRecreate()
  {
    boolean recreate = true;
    try
    {
      database = reopenDatabase();
      Cursor c = database.rawQuery("select * from sqlite_master where name=?",
          new String[] {versionTableName});
      
      if ((c != null) && (c.getCount() > 0))
      {
        Cursor versionCursor = database.rawQuery("select * from " + versionTableName, null);
        if ((versionCursor != null) && (versionCursor.getCount() > 0))
        {
          versionCursor.moveToFirst();
          int thisVersion = 1;
          int dbVersion = versionCursor.getInt(versionCursor.getColumnIndex("name"));
          if (thisVersion > dbVersion)
          {
            versionCursor.close();
            database.close();
            return recreate;
          }
          if ((versionCursor != null) && (!versionCursor.isClosed()))
          {
            versionCursor.close();
          }
        }
        if ((c != null) && (!c.isClosed()))
        {
          c.close();
        }
        recreate = false;
      }
      else
      {
        database.close();
      }
    }
    catch (SQLiteDatabaseCorruptException e)
    {
      e.printStackTrace();
      recreate = false;
    }
    
    return recreate;
  }
}
