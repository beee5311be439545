/*
 * Exposes the no-disturb task and record tables of the user database through one content
 * authority. It maps four paths, task and record, each with or without a numeric id, to queries,
 * inserts, updates and deletes. The static database handle is opened lazily by getDatabase through
 * UserDatabaseHelper and released by closeDatabase. onCreate must register the URI patterns before
 * any other call, because every other method dispatches on uriMatcher.match.
 */
package cn.com.veltavia.renrotec.db.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import cn.com.veltavia.renrotec.SecretApplication;

public class UserProvider extends ContentProvider
{

    static final String TAG = UserProvider.class.toString();

    /**
     * CONTENT_URI has no path and so matches none of the registered patterns, while TASK_URI and
     * RECORD_URI match codes 1 and 2.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://cn.com.veltavia.renrotec.userprovider");

    public static final Uri RECORD_URI = Uri.parse("content://cn.com.veltavia.renrotec.userprovider/record");

    public static final Uri TASK_URI = Uri.parse("content://cn.com.veltavia.renrotec.userprovider/task");

    private static SQLiteDatabase database = null;

    private static UserDatabaseHelper userDbHelper;

    public UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Task queries return only id and data; the enabled and property columns are not included.
     */
    private String[] taskColumns = new String[]
    {"id", "data",};

    /**
     * The time column is read through SQLite datetime with 'localtime', so the cursor column is
     * named by this expression rather than "time".
     */
    private String[] recordColumns = new String[]
    {"id", "name", "datetime(time,'localtime')", "phone", "hold_by",};


    /**
     * Synchronized on the class, so two first calls create only one helper. A new helper is built
     * only when database is null, and a non-null handle is returned whether or not it is open.
     */
    public static synchronized SQLiteDatabase getDatabase()
    {
        Log.d(TAG, "SQLiteDatabase.getDatabase()");
        if (database == null || !database.isOpen())
        {
            Log.d(TAG, "SQLiteDatabase.initDatabase()");
            if (database == null)
            {
                userDbHelper = new UserDatabaseHelper(SecretApplication.appContext, "user.db");
                database = userDbHelper.getWritableDatabase();
            }

        }
        return database;
    }

    public static void closeDatabase()
    {
        if (database != null)
        {
            database.close();
            userDbHelper.close();
            database = null;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        // An unmatched URI leaves result at 0, and nothing is deleted.
        int result = 0;
        // 1: task, 2: record, 3: task/#, 4: record/#
        switch (uriMatcher.match(uri))
        {
            case 1:
                Log.v(TAG, "MATCH_TASK");
                result = getDatabase().delete("no_disturb_task", selection, selectionArgs);
                break;
            case 2:
                result = getDatabase().delete("no_disturb_record", selection, selectionArgs);
                break;
            case 3:
                Log.v(TAG, "MATCH_TASK_ID");
                // parseId reads the last path segment, so task/7 gives 7 and the clause id==7. The
                // caller's selection and selectionArgs are ignored on these id paths.
                long taskId = ContentUris.parseId(uri);
                result = getDatabase().delete("no_disturb_task", "id==" + String.valueOf(taskId), null);
                break;
            case 4:
                long recId = ContentUris.parseId(uri);
                result = getDatabase().delete("no_disturb_record", "id==" + String.valueOf(recId), null);
                break;
        }

        return result;
    }

    @Override
    public String getType(Uri uri)
    {
        // Every matched URI gets the same type string, and an unmatched one gets null.
        String mimetype = null;
        switch (uriMatcher.match(uri))
        {
            case 1:
            case 2:
            case 3:
            case 4:
                mimetype = "cn.com.veltavia.renrotec.userprovider";
                break;
        }
        return mimetype;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // Only the list paths accept inserts, so an id path or unknown URI returns null. For
        // example, a row inserted at .../task with new id 5 returns .../task/5.
        // SQLiteDatabase.insert returns -1 on failure, which would then be appended instead.
        Uri resultUri = null;
        switch (uriMatcher.match(uri))
        {
            case 1:
                long id = getDatabase().insert("no_disturb_task", null, values);
                resultUri = ContentUris.withAppendedId(uri, id);
                break;
            case 2:
                long insertId = getDatabase().insert("no_disturb_record", null, values);
                resultUri = ContentUris.withAppendedId(uri, insertId);
                break;
        }
        return resultUri;
    }

    @Override
    public boolean onCreate()
    {
        Log.d(TAG, "UserProvider.onCreate()");

        // "#" matches only a numeric segment, so task/abc matches no pattern.
        uriMatcher.addURI("cn.com.veltavia.renrotec.userprovider", "task", 1);
        uriMatcher.addURI("cn.com.veltavia.renrotec.userprovider", "record", 2);
        uriMatcher.addURI("cn.com.veltavia.renrotec.userprovider", "task/#", 3);
        uriMatcher.addURI("cn.com.veltavia.renrotec.userprovider", "record/#", 4);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor cursor = null;
        Log.v(TAG, uri.toString());
        switch (uriMatcher.match(uri))
        {
            case 1:
                cursor = getDatabase().query("no_disturb_task", taskColumns, selection, selectionArgs, null, null, sortOrder);
                break;
            case 2:
                cursor = getDatabase().query("no_disturb_record", recordColumns, selection, selectionArgs, null, null, sortOrder);
                break;
            case 3:
                long taskId = ContentUris.parseId(uri);
                // The caller's selection is replaced by the id test, while selectionArgs and
                // sortOrder are still passed on.
                cursor = getDatabase().query("no_disturb_task", taskColumns, "id==" + String.valueOf(taskId), selectionArgs, null, null, sortOrder);
                break;
            case 4:
                long recordId = ContentUris.parseId(uri);
                cursor = getDatabase().query("no_disturb_record", recordColumns, "id==" + String.valueOf(recordId), selectionArgs, null, null, sortOrder);
                break;
        }
        // The cursor stays null for an unmatched URI.
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        int result = 0;
        switch (uriMatcher.match(uri))
        {
            case 1:
                result = getDatabase().update("no_disturb_task", values, selection, selectionArgs);
                break;
            case 2:
                result = getDatabase().update("no_disturb_record", values, selection, selectionArgs);
                break;
            case 3:
                long taskId = ContentUris.parseId(uri);
                // As in query, the id test replaces the caller's selection; an unmatched URI
                // updates nothing and returns 0.
                result = getDatabase().update("no_disturb_task", values, "id==" + String.valueOf(taskId), selectionArgs);
                break;
            case 4:
                long recordId = ContentUris.parseId(uri);
                result = getDatabase().update("no_disturb_record", values, "id==" + String.valueOf(recordId), selectionArgs);
                break;
        }
        return result;
    }

}
