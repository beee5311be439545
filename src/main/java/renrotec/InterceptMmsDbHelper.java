package renrotec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InterceptMmsDbHelper extends SQLiteOpenHelper {

	public static String tableName="interceptmms";

	private Context context;
	/**
	 * Opens database "mmsdb" at version 1.
	 */
	public InterceptMmsDbHelper(Context context) {
		this(context, "mmsdb", null, 1);
		this.context=context;
	}
	public InterceptMmsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
		// "string" matches no SQLite affinity keyword, so sub gets NUMERIC affinity. A
		// numeric-looking subject may be stored as a number.
		db.execSQL("create table if not exists "+tableName+"(_id integer PRIMARY KEY autoincrement,phoneNo text,url text,tr_id text,exp integer,read integer,m_size integer,sub string,date integer,inbox integer)");
	}

	/**
	 * Empty, so raising the version changes no schema. Existing tables are kept as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}




}
