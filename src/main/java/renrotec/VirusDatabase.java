package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.VirusScanner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class VirusDatabase
{
  public static String databaseName = "eversecdatabase.db";
  public static SQLiteDatabase database = null;
  private static VirusDatabase instance;
  private static Context appContext;
  String createTableSql;
  public static String tableName = "evdata";
  
  /**
   * Open the bundled virus database if its file is not in the database path yet.
   * 
   * @param context Activity context
   */
  public VirusDatabase(Context context)
  {
    createTableSql = "create table " + tableName + " (_id integer primary key," 
        + "findtime text,sampleMd5 text,CONSTRAINT unique_name UNIQUE (sampleMd5))";
    appContext = context;
    try
    {
      if (VirusDatabase.database == null
          && !context.getDatabasePath(VirusDatabase.databaseName).exists())
      {
        // openDatabase() copies the database file from raw resources before opening it
        database = openDatabase();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static VirusDatabase getInstance(Context context)
  {
    if (instance == null) instance = new VirusDatabase(context);
    return instance;
  }
  
  /**
   * Check whether the database file exists.
   * 
   * @param checkDb database
   * @param checkTable table name, only checked for null
   * @return True if the table name is not null and the database file exists; false otherwise
   */
  public static boolean databaseExists(SQLiteDatabase checkDb, String checkTable)
  {
    boolean fileExists = false;
    if (checkTable != null)
      try
      {
        File databaseFile = appContext.getDatabasePath(VirusDatabase.databaseName);
        if (databaseFile.exists())
        {
          fileExists = true;
        }
      }
      catch (Exception e1)
      {
        e1.printStackTrace();
      }
    return fileExists;
  }
  
  /**
   * Get the database file from raw resources and write it into the database path.
   */
  private void copyDatabaseFromRaw()
  {
    File databaseDir = appContext.getDatabasePath(databaseName).getParentFile();
    InputStream bis = appContext.getResources().openRawResource(R.raw.bd);
    try
    {
      ZipUtils.unzip(bis, databaseDir.getAbsolutePath());
    }
    catch (IOException e1)
    {
      e1.printStackTrace();
    }
  }
  
  /**
   * Query whether the sample md5 exists in the virus database.
   * 
   * @param md5 Hex string representation of the MD5sum of the package
   * @return 3 if the md5 is in the virus database; 0 otherwise or on error
   */
  public int queryVirusStatus(String md5)
  {
    Cursor cursor = null;
    try
    {
      if (database == null)
      {
        openDatabase();
      }
      cursor = database.query(tableName, null, "sampleMd5=?", new String[] {md5}, null, null,
          null);
      if (cursor.getCount() > 0)
      {
        Logger.logErrorWithTag("1", "软件检测  病毒库存在");
        return 3;
      }
      else
      {
        Logger.logErrorWithTag("1", "软件检测  病毒库不存在");
      }
    }
    catch (Exception e)
    {
      Logger.logErrorWithTag("1", "软件检测  病毒库出错 e:" + e.toString());
      e.printStackTrace();
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }
    return 0;
  }
  
  /**
   * Check for virus for the package
   * 
   * @param md5 Hex string representation of the MD5sum of the package
   * @param packageName package name
   * @return 3 if the md5 is in the virus database; otherwise the signature check result, 0 on error
   */
  public int checkSoftwareVirus(String md5, String packageName)
  {
    Cursor cursor = null;
    try
    {
      if (database == null)
      {
        openDatabase();
      }
      cursor = database.query(tableName, null, "sampleMd5=?", new String[] {md5}, null, null,
          null);
      if (cursor.getCount() > 0)
      {
        Logger.logErrorWithTag("1", "软件检测  病毒库存在");
        Logger.logErrorWithTag("1", "返回病毒33333");
        return 3;
      }
      else
      {
        Logger.logErrorWithTag("1", "软件检测  病毒库不存在");
        Logger.logErrorWithTag("1", "返回正常软件");
        return SignatureChecker.checkSignature(appContext,packageName);
      }
    }
    catch (Exception e)
    {
      Logger.logErrorWithTag("1", "软件检测  病毒库出错 e:" + e.toString());
      e.printStackTrace();
    }
    finally
    {
      if (cursor != null)
      {
        cursor.close();
      }
    }
    return 0;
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
   * Insert sample md5s into the database.
   * 
   * @param sampleMd5List A list of sample md5 strings
   */
  public void insertSampleMd5s(List<String> sampleMd5List)
  {
    try
    {
      if (database == null)
      {
        database = reopenDatabase();
      }
      if (databaseExists(database, tableName))
      {
        try
        {
          database.beginTransaction();
          for(String md5 : sampleMd5List)
          {
            ContentValues initialValues = new ContentValues();
            initialValues.put("sampleMd5", md5);
            database.insert(tableName, null, initialValues);
          }
          database.setTransactionSuccessful();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        finally
        {
          database.endTransaction();
        }
      }
    }
    catch (SQLiteException e1)
    {
    }
  }
  
  /**
   * Open the SQLite database, copying it from raw resources if its file does not exist.
   * 
   * @return the opened database, or the current one on error
   */
  public SQLiteDatabase openDatabase()
  {
    
    SQLiteDatabase result = (SQLiteDatabase)null;
    try
    {
      if (!databaseExists(database, tableName))
      {
        copyDatabaseFromRaw();
      }
      File databaseFile = appContext.getDatabasePath(VirusDatabase.databaseName);
      if ((database == null) || (!database.isOpen()))
      {
        database = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READWRITE);
      }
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
   * Insert a single sample md5 into the database.
   * 
   * @param sampleMd5 Hex representation of the md5sum of the sample
   */
  public void insertSample(String sampleMd5)
  {
    try
    {
      if (database == null)
      {
        openDatabase();
      }
      database.execSQL("INSERT INTO evdata(sampleMd5) VALUES(?)", new String[] {
        sampleMd5
      });
    }
    catch (SQLiteConstraintException cex)
    {
    }
  }
  
  /**
   * Scan installed packages for viruses
   */
  public void scanInstalledPackages()
  {
      VirusScanner avProto = new VirusScanner(appContext);
      synchronized (VirusDatabase.class)
      {
        InstallApkDao dao = InstallApkDao.getInstance(appContext);
        if(dao.getAppCount()==0){
          PackageManager pm = appContext.getPackageManager();
          List<PackageInfo> packageList = pm.getInstalledPackages(0);
          avProto.buildEntries(packageList);
        }
      }
  }
  
  /**
   * Get the latest inserted sample md5
   * 
   * @return hex string representation of the md5sum of the last inserted sample
   */
  public String getLatestSampleMd5()
  {
    Cursor c = null;
    String samplemd5 = null;
    try
    {
      if (database != null)
      {
        c = database.query(tableName, null, null, null, null, null, "_id DESC"
            + " limit 0,2");
        if (c != null)
        {
          if (c.moveToFirst())
          {
            samplemd5 = c.getString(c.getColumnIndex("sampleMd5"));
          }
        }
      }
    }
    catch (SQLiteException se)
    {
      return null;
    }
    finally
    {
      if (c != null)
      {
        c.close();
      }
    }
    return samplemd5;
  }
  
  /**
   * Start Transaction
   */
  public void startTransaction()
  {
    if (database == null)
    {
      openDatabase();
    }
    database.beginTransaction();
  }
  
  /**
   * Commit Transaction
   */
  public void commitTransaction()
  {
    database.setTransactionSuccessful();
    database.endTransaction();
  }
}
