/*
 * Opens the MobilePhoneGuard.db file at schema version 1 and defines the tables every DAO in this
 * package uses. getInstance keeps one helper for all of them. Because onOpen calls onCreate, each
 * open runs all seven "CREATE TABLE if not exists" statements, so a missing table is added to an
 * existing file without a version bump. Such statements never change a table that already exists,
 * so editing a definition here does not alter an existing file.
 */
package mobile.security.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDbHelper extends SQLiteOpenHelper {

	private static final String DATABASENAME = "MobilePhoneGuard.db";

	private static SQLiteDbHelper instance = null;

	private SQLiteDbHelper(Context context) {
		this(context, DATABASENAME, null, 1);
	}

	private SQLiteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Only the Context from the first call is used; every later caller gets the same helper.
	 */
	public static SQLiteDbHelper getInstance(Context context){
		if(instance == null){
			instance = new SQLiteDbHelper(context);
		}

		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// Runs when the file is created and, through onOpen, on every open: renrotec.DatabaseHelper
		// may have created MobilePhoneGuard.db (also version 1) with its own tables first.
		sqLiteDatabase.execSQL("CREATE TABLE if not exists scanrecord "
				+ "(_id integer primary key,time text,scanapkNo text,"
				+ "takesTime text,virusNo text,scankind text,"
				+ "virus_name text,ease_of_attack text,detail text,category text)");

		sqLiteDatabase.execSQL("CREATE TABLE if not exists "
				+ "contactlist"
				+ " ("
				+ "_id INTEGER PRIMARY KEY autoincrement,"
				+ "contact_name" + " TEXT,"
				+ "phone_number" + " varchar(20),"
				+ "phone_number_type" + " INTEGER,"
				+ "intercept_flag" + " INTEGER"
				+ ");");

		sqLiteDatabase.execSQL("CREATE TABLE if not exists "
				+ "callhold_history"
				+ " ("
				+ "_id INTEGER PRIMARY KEY autoincrement,"
				+ "phone_number" + " varchar(20),"
				+ "date" + " long,"
				+ "isread" + " INTEGER,"
				+ "block_reason" + " INTEGER"
				+ ");");

		// MarksDal and SMSBlockLogDal read marks and msghold_history by column position, so the
		// column order in these two definitions must stay as it is.
		sqLiteDatabase.execSQL("CREATE TABLE if not exists "
				+ "msghold_history"
				+ " ("
				+ "_id INTEGER PRIMARY KEY autoincrement,"
				+ "phone_number" + " varchar(20),"
				+ "date" + " long,"
				+ "subject" + " TEXT,"
				+ "body" + " TEXT,"
				+ "isread" + " INTEGER"
				+ ");");

		sqLiteDatabase.execSQL("CREATE TABLE if not exists "
				+ "keywords"
				+ " ("
				+ "_id INTEGER PRIMARY KEY autoincrement,"
				+ "keyword" + " TEXT"
				+ ");");

		sqLiteDatabase.execSQL("CREATE TABLE if not exists "
				+ "temp"
				+ " ("
				+ "_id INTEGER PRIMARY KEY autoincrement,"
				+ "body" + " TEXT,"
				+ "flag" + " integer,"
				+ "phone_number" + " varchar(25),"
				+ "date" + " long"
				+");");

		sqLiteDatabase.execSQL("CREATE TABLE if not exists " + "marks"
				+ " (_id INTEGER PRIMARY KEY autoincrement"
				+ "," + "mark_type" + " integer"
				+ "," + "phone_number"
				+ " varchar(25)"
				+");");
	}

	@Override
	public void onOpen(SQLiteDatabase sqLiteDatabase) {
		// The DAOs close the database after every operation, so these CREATE statements run on
		// each call. They also recreate scanrecord after ScanRecordDal.deleteRecordTable drops it.
		onCreate(sqLiteDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// Only scanrecord is ensured here; the other tables are created by onOpen after any
		// upgrade anyway.
		sqLiteDatabase.execSQL("CREATE TABLE if not exists scanrecord "
				+ "(_id integer primary key,time text,scanapkNo text,"
				+ "takesTime text,virusNo text,scankind text,"
				+ "virus_name text,ease_of_attack text,detail text,category text)");
	}
}
