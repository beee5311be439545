/*
 * Creates and upgrades the main SQLite schema. It holds tables for contacts and their data,
 * passwords, browser entries, files, call history, SMS, downloads, user data, images and videos
 * with their thumbnails, and settings. onCreate builds every table, then applies the version 1 to
 * 2 changes through upgradeFromV1 so that a fresh install matches version 2. It then runs seed SQL
 * read line by line from an asset. onUpgrade applies the same step only for an upgrade from 1 to
 * 2. The Context is kept so onCreate can open that asset.
 */
package cn.com.veltavia.renrotec.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class SecretDatabaseHelper extends SQLiteOpenHelper
{
    Context context;
    
    /**
     * Schema version 2 is passed to SQLiteOpenHelper, which calls onCreate for a new file and
     * onUpgrade when the stored version is lower. Raising this number needs matching code in
     * onUpgrade, which only acts on the pair 1 to 2.
     */
    SecretDatabaseHelper(Context context, String name)
    {
        super(context, name, null, 2);
        Log.d("kuanzheng", "DatabaseHelper.DatabaseHelper()");
        this.context = context;
    }
    
    /**
     * Adds the applock table and the email and company columns of contact. ALTER TABLE ADD COLUMN
     * fails if the column already exists, so this runs once per database: either at the end of
     * onCreate or during the 1 to 2 upgrade, never both.
     */
    private static void upgradeFromV1(SQLiteDatabase db)
    {
        Log.i("kuanzheng", "upgradeDbFromVer1ToVer2");
        db
            .execSQL("create table applock (_id integer primary key autoincrement,packname varchar(20))");
        db.execSQL("alter table contact add column email TEXT");
        db.execSQL("alter table contact add column company TEXT");
    }
    
    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        
        Log.i("kuanzheng", "DatabaseHelper.onCreate()");
        // contact is created here without email or company. Those columns come from upgradeFromV1
        // at the end of onCreate, so adding them to this statement would make that ALTER fail.
        String sql =
            "CREATE TABLE IF NOT EXISTS contact (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, status INTEGER default 0);";
        
        db.execSQL(sql);
        sql =
            "CREATE TABLE IF NOT EXISTS contact_data (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "contact_id INTEGER , type INTEGER , data TEXT, " + "status INTEGER default 0);";
        
        db.execSQL(sql);
        sql =
            "CREATE TABLE IF NOT EXISTS password(_id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "name TEXT not null,number TEXT,password TEXT not null,level INTEGER,"
                + "recommendPassword TEXT )";
        db.execSQL(sql);
        
        sql =
            "CREATE TABLE IF NOT EXISTS browser (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "bookmark INTEGER , created INTEGER , date INTEGER , title TEXT, url TEXT, visits INTEGER, "
                + "status INTEGER default 0);";
        db.execSQL(sql);
        
        db
            .execSQL("CREATE TABLE IF NOT EXISTS file (id INTEGER PRIMARY KEY AUTOINCREMENT , name TEXT , path TEXT , pathnew TEXT, type INTEGER default 0 , status INTEGER default 0);");
        
        db
            .execSQL("CREATE TABLE IF NOT EXISTS filemanager (id INTEGER PRIMARY KEY AUTOINCREMENT , oldname TEXT , newname TEXT , status INTEGER default 0);");
        
        sql =
            "CREATE TABLE IF NOT EXISTS call_history (_id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "contact_id INTEGER ,dialing_number TEXT,called_number TEXT,called_start TEXT,called_end TEXT,"
                + "chat_time TEXT,talk_type INTEGER,call_type INTEGER," + "insert_time TEXT,remark TEXT);";
        db.execSQL(sql);
        sql =
            "CREATE TABLE IF NOT EXISTS sms (_id INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "contact_id INTEGER ,contact_name TEXT,contact_data_id INTEGER,type INTEGER,"
                + "number TEXT,content TEXT,date INTEGER ,read INTEGER ,status INTEGER);";
        db.execSQL(sql);
        // 下载
        db
            .execSQL("CREATE TABLE IF NOT EXISTS file_down (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "icon TEXT,name TEXT,description TEXT,pakage_name TEXT ,"
                + "activity_name TEXT,down_url TEXT,down_path TEXT,state INTEGER,down_length  INTEGER,total_length  INTEGER)");
        db
            .execSQL("CREATE TABLE IF NOT EXISTS user_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT,activityname TEXT,devicedid TEXT,time Long)");
        // Dropping images and thumbnails first means the IF NOT EXISTS below always builds these
        // two tables with exactly the columns listed here.
        db.execSQL("DROP TABLE IF EXISTS images");
        db.execSQL("DROP TABLE IF EXISTS thumbnails");
        // 相册
        sql =
            "CREATE TABLE IF NOT EXISTS images (_id INTEGER PRIMARY KEY AUTOINCREMENT,_data TEXT,_size INTEGER,"
                + "_display_name TEXT,mime_type TEXT,title TEXT,date_added INTEGER,date_modified INTEGER,description TEXT,"
                + "picasa_id TEXT,isprivate INTEGER,latitude DOUBLE,longitude DOUBLE,datetaken INTEGER,"
                + "orientation INTEGER,mini_thumb_magic INTEGER,bucket_id TEXT,bucket_display_name TEXT,"
                + "new_data TEXT,isbase64 INTEGER" + ");";
        db.execSQL(sql);
        db
            .execSQL("CREATE INDEX IF NOT EXISTS mini_thumb_magic_index on images(mini_thumb_magic);");
        
        sql =
            "CREATE TABLE IF NOT EXISTS thumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT ,_data TEXT,"
                + "image_id INTEGER,kind INTEGER,width INTEGER,height INTEGER," + "new_data TEXT" + ");";
        db.execSQL(sql);
        db
            .execSQL("CREATE INDEX IF NOT EXISTS image_id_index on thumbnails(image_id);");
        // 设置

        db.execSQL("CREATE TABLE IF NOT EXISTS setting (item_id INTEGER PRIMARY KEY ,item_value TEXT,extend TEXT);");
        
        sql =
            "CREATE TABLE IF NOT EXISTS video (_id INTEGER PRIMARY KEY AUTOINCREMENT,_data TEXT NOT NULL,_display_name TEXT,"
                + "_size INTEGER,mime_type TEXT,date_added INTEGER,date_modified INTEGER,title TEXT,duration INTEGER,"
                + "artist TEXT,album TEXT,resolution TEXT,description TEXT,isprivate INTEGER,"
                + "tags TEXT,category TEXT,language TEXT,mini_thumb_data TEXT,latitude DOUBLE,"
                + "longitude DOUBLE,datetaken INTEGER,mini_thumb_magic INTEGER,new_data TEXT,isbase64 INTEGER"
                + ");";
        db.execSQL(sql);
        
        sql =
            "CREATE TABLE IF NOT EXISTS videothumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT,_data TEXT,"
                + "video_id INTEGER,kind INTEGER,width INTEGER,height INTEGER,new_data TEXT" + ");";
        db.execSQL(sql);
        // Must come after the contact table exists because it alters contact. A new database
        // therefore ends with the same columns as one upgraded from version 1.
        upgradeFromV1(db);
        Log.d("kuanzheng", "DatabaseHelper.initData() start ");
        // Run the initial SQL statements stored line by line in the asset file
        InputStream is = null;
        InputStreamReader reader = null;
        BufferedReader br = null;
        try
        {
            is = context.getResources().getAssets().open("carpenter.he");
            
            reader = new InputStreamReader(is);
            br = new BufferedReader(reader);
            // The loop stops at end of file or at the first empty line, so statements after a
            // blank line are never run. Each line goes alone to execSQL, which runs one statement,
            // so a statement cannot span lines.
            for (String line = br.readLine(); line != null && !line.equals(""); line =
                br.readLine())
            {
                db.execSQL(line);
            }
            
            is.close();
            
        }
        catch (IOException e)
        {
            
            // A missing or unreadable asset is only logged, and onCreate still returns with the
            // schema but without the seed rows. An SQL error in a line is not caught here and
            // propagates out of onCreate.
            e.printStackTrace();
            
        }
        finally
        {
            // Each close is null-checked because the exception may happen before the reader
            // objects are created.
            try
            {
                if (br != null)
                {
                    br.close();
                }
                if (reader != null)
                {
                    reader.close();
                }
                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        Log.d("kuanzheng", "DatabaseHelper.initData() end ");
    }
    
    @Override
    public final void onUpgrade(SQLiteDatabase db, int preVersion,
        int currentVersion)
    {
        Log.i("kuanzheng", "DatabaseHelper.onUpgrade()");
        Log.i("kuanzheng", "preVersion:" + preVersion + ",currentVersion:"
            + currentVersion);
        // Only the exact pair 1 to 2 is handled; any other version pair makes no schema change.
        if (preVersion == 1 && currentVersion == 2)
        {
            upgradeFromV1(db);
        }
    }
    
}
