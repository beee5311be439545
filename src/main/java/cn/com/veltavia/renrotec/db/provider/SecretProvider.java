/*
 * Holds the shared, lazily opened handle to the main database as static state, built by
 * SecretDatabaseHelper. The handle is reached through getDatabase and released or dropped by
 * closeDatabase and invalidateDatabase. The ContentProvider overrides return only null, 0 or true
 * and serve no data.
 */
package cn.com.veltavia.renrotec.db.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.db.SecretDao;

public class SecretProvider extends ContentProvider
{
    private static SQLiteDatabase database = null;
    
    private static SecretDatabaseHelper dbHelper;
    
    public static SQLiteDatabase getDatabase()
    {
        Log.d("kuanzheng", "SQLiteDatabase.getDatabase()");
        // The database is reopened when the handle is null or has been closed elsewhere. The file
        // name is SecretApplication.databaseName plus ".db", read at each reopen, so the next open
        // after closeDatabase or invalidateDatabase uses whatever that name is then.
        if (database == null || !database.isOpen())
        {
            Log.d("kuanzheng", "SQLiteDatabase.initDatabase()");
            dbHelper =
                new SecretDatabaseHelper(SecretApplication.appContext,
                    (String.valueOf(SecretApplication.databaseName) + ".db"));

            database = dbHelper.getWritableDatabase();
        }
        return database;
    }
    
    /**
     * Closes both the connection and the helper, then clears the handle so the next getDatabase
     * reopens. It also calls SecretDao.resetSecretDatabase.
     */
    public static void closeDatabase()
    {
        if (database != null)
        {
            Log.d("filedown", "SecretProvider closeDatabase()");
            database.close();
            
            dbHelper.close();
            database = null;
            SecretDao.resetSecretDatabase();
        }
    }
    
    /**
     * Only drops the reference without closing it, so the next getDatabase builds a new helper and
     * connection.
     */
    public static void invalidateDatabase()
    {
        if (database != null)
        {
            database = null;
        }
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }
    
    @Override
    public String getType(Uri uri)
    {
        return null;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        return null;
    }
    
    @Override
    public boolean onCreate()
    {
        Log.d("travel", "TravelProvider.onCreate()");
        
        // Returning true reports the provider as loaded; no database is opened here.
        return true;
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        return null;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        return 0;
    }
    
}
