/*
 * Creates and upgrades the user database at schema version 3, which holds tbl_user and the
 * no_disturb_task and no_disturb_record tables. onCreate builds tbl_user, adds the no-disturb
 * tables and then the extra user columns, so a fresh file matches an upgraded one. onUpgrade
 * applies only the steps each older version lacks.
 */
package cn.com.veltavia.renrotec.db.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class UserDatabaseHelper extends SQLiteOpenHelper {
	Context context;

	UserDatabaseHelper(Context context, String name) {
		super(context, name, null, 3);
		Log.d(UserProvider.TAG, "DatabaseHelper.DatabaseHelper()");
		this.context = context;
	}

	private static void createNoDisturbTables(SQLiteDatabase db) {
		String sql = "create table if not exists no_disturb_task(id integer primary key,enabled integer,property integer,data varchar)";
		db.execSQL(sql);
		// time defaults to CURRENT_TIMESTAMP, which SQLite stores in UTC; UserProvider converts it
		// to local time when reading.
		sql = "create table if not exists no_disturb_record(id integer primary key,name varchar,time timestamp default CURRENT_TIMESTAMP,phone varchar,hold_by integer)";
		db.execSQL(sql);
	}

	/**
	 * ALTER TABLE ADD fails on a column that already exists, so this runs exactly once per
	 * database: at creation or in the upgrade that reaches version 3.
	 */
	private static void addUserColumns(SQLiteDatabase db) {
		db.execSQL("alter table tbl_user add password TEXT");
		db.execSQL("alter table tbl_user add logout int default 0");
		db.execSQL("alter table tbl_user add kf_bind_phone TEXT");
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		Log.d(UserProvider.TAG, "DatabaseHelper.onCreate()");
		String sql = "CREATE TABLE IF NOT EXISTS tbl_user (id INTEGER , user_id TEXT, auth_code TEXT, last_time INTEGER, status INTEGER default 0);";
		db.execSQL(sql);
		createNoDisturbTables(db);
		addUserColumns(db);
		Log.v(UserProvider.TAG, "UserDatabaseHelper.initData() start ");

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int preVersion, int currentVersion) 
	{
		// The handled pairs are 1 to 2, 2 to 3 and 1 to 3. For example, a version 1 file opened at
		// version 3 gets both steps, while any other pair changes nothing.
		if (preVersion == 1 && currentVersion == 2) 
			createNoDisturbTables(db);
		else if(preVersion == 2 && currentVersion == 3)
			addUserColumns(db);
		else if(preVersion == 1 && currentVersion == 3)
		{
			createNoDisturbTables(db);
			addUserColumns(db);
		}

	}

}
