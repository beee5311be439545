/*
 * Serves two SQLite tables, no_disturb_task and no_disturb_record, through content URIs under one
 * authority. onCreate registers four patterns (task as 1, record as 2, task/# as 3, record/# as 4)
 * and takes the database from UserProvider. Each data method switches on the match code to pick
 * the table. For the /# forms, the row selection is built from the id in the URI. Unmatched URIs
 * fall through the switches: delete and update return 0, and insert and query return null. The
 * database handle is static, so every instance uses the one set by the latest onCreate.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import cn.com.veltavia.renrotec.db.provider.UserProvider;

/**
 * No Disturb manager content provider
 */
public class NDContentProvider extends ContentProvider {
	
	/**
	 * Base URI of the authority; RECORD_URI and TASK_URI below append the table path to the same
	 * authority.
	 */
	public static final Uri AUTHORITY_URI = Uri.parse("content://cn.com.veltavia.renrotec.nodisturb");
	/**
	 * URI for Record
	 */
	public static final Uri RECORD_URI = Uri.parse("content://cn.com.veltavia.renrotec.nodisturb/record");
	/**
	 * URI for Task
	 */
	public static final Uri TASK_URI = Uri.parse("content://cn.com.veltavia.renrotec.nodisturb/task");
	/**
	 * UriMatchers
	 */
	public UriMatcher uriMatcher=new UriMatcher(UriMatcher.NO_MATCH);
	
	/**
	 * Database for access
	 */
	private static SQLiteDatabase database;
	/**
	 * Projection for task queries
	 */
	private String[] taskProjection = { "id", "data" };
	/**
	 * Projection for record queries
	 */
	private String[] recordProjection = { "id", "name", "time", 
			"phone", "hold_by" };

	/**
	 * For item URIs the caller's where and whereArgs are ignored. For example, .../task/7 deletes
	 * with the selection "id==7" and returns the number of rows removed.
	 */
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = 0;
		switch(uriMatcher.match(uri)) {
		case 1:
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDContentProvider", "MATCH_TASK");
			count = database.delete("no_disturb_task", where, whereArgs);
			break;
		case 2:
			count = database.delete("no_disturb_record", where, whereArgs);
			break;
		case 3:
			Log.v("cn.com.veltavia.renrotec.nodisturb.NDContentProvider", "MATCH_TASK_ID");
			// ContentUris.parseId reads the last path segment as a long, so the id always comes
			// from the URI.
			long rowId = ContentUris.parseId(uri);
			count = database.delete("no_disturb_task", 
					"id" + "==" + String.valueOf(rowId), null);
			break;
		case 4:
			rowId = ContentUris.parseId(uri);
			count = database.delete("no_disturb_record",
					"id" + "==" + String.valueOf(rowId), null);
			break;
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		String mimeType;
		switch(uriMatcher.match(uri)) {
		case 1:
		case 2:
		case 3:
		case 4:
			mimeType = "cn.com.veltavia.renrotec.nodisturb";
			break;
		default:
			mimeType = null;
		}
		return mimeType;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri insertedRowUri = null;
		long rowId;
		switch(uriMatcher.match(uri)) {
		case 1:
			rowId = database.insert("no_disturb_task", null, values);
			insertedRowUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case 2:
			rowId = database.insert("no_disturb_record", null, values);
			insertedRowUri = ContentUris.withAppendedId(uri, rowId);
			break;
		}
		return insertedRowUri;
	}

	@Override
	public boolean onCreate() {
		// The patterns must be registered before any match call. Otherwise every URI returns
		// NO_MATCH, and all four data methods fall through their switches.
		uriMatcher.addURI("cn.com.veltavia.renrotec.nodisturb", 
				"task", 1);
		uriMatcher.addURI("cn.com.veltavia.renrotec.nodisturb", 
				"record", 2);
		uriMatcher.addURI("cn.com.veltavia.renrotec.nodisturb", 
				"task" + "/#", 3);
		uriMatcher.addURI("cn.com.veltavia.renrotec.nodisturb", 
				"record" + "/#", 4);
		database = UserProvider.getDatabase();
		return true;
	}

	/**
	 * The projection argument is ignored: task queries always return id and data, and record
	 * queries return id, name, time, phone and hold_by. sortOrder is passed through unchanged.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String where, String[] whereArgs,
			String sortOrder) {
		Cursor cursor = null;
		long rowId;
		switch(uriMatcher.match(uri)) {
		case 1:
			cursor = database.query("no_disturb_task", taskProjection, 
					where, whereArgs, null, null, sortOrder);
			break;
		case 2:
			cursor = database.query("no_disturb_record", recordProjection, 
					where, whereArgs, null, null, sortOrder);
			break;
		case 3:
			rowId = ContentUris.parseId(uri);
			// For item URIs the selection becomes "id==<id>", but the caller's whereArgs are still
			// passed along.
			cursor = database.query("no_disturb_task", taskProjection, 
					"id" + "==" + String.valueOf(rowId), 
					whereArgs, null, null, sortOrder);
			break;
		case 4:
			rowId = ContentUris.parseId(uri);
			cursor = database.query("no_disturb_record", recordProjection, 
					"id" + "==" + String.valueOf(rowId), 
					whereArgs, null, null, sortOrder);
			break;
		}
		return cursor;
	}

	/**
	 * Follows the same table choice as delete; for item URIs the row is chosen only by the id from
	 * the URI.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		int count = 0;
		long rowId;
		switch(uriMatcher.match(uri)) {
		case 1:
			count = database.update("no_disturb_task", values, where, whereArgs);
			break;
		case 2:
			count = database.update("no_disturb_record", values, where, whereArgs);
			break;
		case 3:
			rowId = ContentUris.parseId(uri);
			count = database.update("no_disturb_task", values,
					"id" + "==" + String.valueOf(rowId), whereArgs);
			break;
		case 4:
			rowId = ContentUris.parseId(uri);
			count = database.update("no_disturb_record", values,
					"id" + "==" + String.valueOf(rowId), whereArgs);
			break;
		}
		return count;
	}

}
