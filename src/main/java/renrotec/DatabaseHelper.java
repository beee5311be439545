/*
 * Owns the application's SQLite file and every table in it through a single SQLiteOpenHelper
 * instance. onCreate issues a CREATE TABLE IF NOT EXISTS for each table and also runs on every
 * open, so tables missing from an existing file are added without touching data. onUpgrade adds
 * two columns for a version 11 file. For older files it serialises the old black and white list,
 * call and message rows into text through ListFileStore, drops and recreates the tables, then
 * parses the text back in. Progress strings and a final onDone go to progressListener when it is
 * set.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.veltavia.renrotec.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 数据库助手，创建对应各业务包的数据表，在版本升级时需要对数据表进行变更都交由此类处理。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Set to true when a full rebuild begins in onUpgrade; nothing in this class resets it.
	 */
	public static boolean upgrading = false;
	/**
	 * Holds the text backups between the drop of the old tables and the restore into the new ones.
	 */
	private ListFileStore backupStorage;
	private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	private DatabaseHelper(Context context) {
		// SQLiteOpenHelper compares this version with the one stored in the file to choose between
		// onCreate, onUpgrade and onDowngrade.
		this(context, "MobilePhoneGuard.db", null, 1);
		// These fields are set after super returns but before any callback can need them, because
		// the file is only opened by a later getReadableDatabase or getWritableDatabase call.
		backupStorage = ListFileStore.getInstance(context);
		this.context = context;
	}

	private static DatabaseHelper instance;

	/**
	 * The first caller's context builds the helper; later contexts are ignored.
	 */
	public static DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseHelper(context);
		}
		return instance;
	}

	/**
	 * Runs when the database file does not exist yet and, through onOpen, on every open. Every statement uses IF NOT EXISTS, so
	 * running it again leaves existing tables and rows untouched. The progress listener is
	 * optional. onDone fires only after the last table is created.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// On a new file SQLiteOpenHelper calls onCreate and then onOpen, so these progress
		// messages are sent twice.
		if(progressListener != null){
			progressListener.onResult(context.getString(R.string.create_app_database));
		}
		
		// 创建使用到的数据表脚本
		db
				.execSQL("CREATE TABLE IF NOT EXISTS blacklist "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "contact_name TEXT,"
						+ "phone_number TEXT,"
						+ "blocked_type INTEGER, "
						+ "attribution TEXT, "
						+ "last_update_time TEXT" + ");");
		// Same columns as blacklist apart from blocked_type.
		db
				.execSQL("CREATE TABLE IF NOT EXISTS whitelist "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "contact_name TEXT,"
						+ "phone_number TEXT, "
						+ "attribution TEXT, "
						+ "last_update_time TEXT" + ");");
		db
				.execSQL("CREATE TABLE IF NOT EXISTS keywords "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "keyword TEXT" + ");");
		// SQLite does not enforce varchar(20) lengths, and a declared type of long gets NUMERIC
		// affinity, so date_time values that look like numbers are stored as numbers.
		db
				.execSQL("CREATE TABLE IF NOT EXISTS call_history "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ "display_name TEXT, "
						+ "address varchar(20)," 
						+ "date_time long,"
						+ "read_state INTEGER," 
						+ "block_type INTEGER" + ");");
		// is_sync defaults to 0, which is what rows inserted by restoreMsgHistory receive, since
		// it does not set that column.
		db.execSQL("CREATE TABLE IF NOT EXISTS msg_history "
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "display_name TEXT,"
				+ "address TEXT,"
				+ "date_time long,"
				+ "subject TEXT,"
				+ "body TEXT," 
				+ "read_state INTEGER," 
				+ "block_type INTEGER, "
				+ "thread_id long,"
				+ "service_center TEXT,"
				+ "status INTEGER,"
				+ "locked INTEGER,"
				+ "protocol INTEGER,"
				+ "reply_path_present INTEGER,"
				+ "report_state INTEGER,"
				+ "temp1 TEXT,"
				+ "temp2 TEXT,"
				+ "temp3 TEXT," 
				+ "is_sync INTEGER DEFAULT 0"
				+ ");");
		db.execSQL("CREATE TABLE IF NOT EXISTS number_remark "
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "address TEXT, "
				+ "remark_type INTEGER, "
				+ "is_synced INTEGER)");
		db
				.execSQL("CREATE TABLE IF NOT EXISTS garbage_adress "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "phone_number TEXT" + ");");
		// INTEGER PRIMARY KEY without AUTOINCREMENT makes _id the rowid, so the id of a deleted
		// highest row can be handed out again.
		db.execSQL("CREATE Table IF NOT EXISTS LogTable("
						+ "_id INTEGER PRIMARY KEY,"
						+ "bugcount int ," 
						+ "logtype varchar(20) ,"
						+ "times varchar(20) ,"
						+ "timelong int,clearcount int);");
		// md5为病毒md5值,clearflag清除标识,SDflag检测标识,logid，检测和清理日志的ID
		db.execSQL("CREATE Table IF NOT EXISTS  VirusList("
				+ "_id INTEGER PRIMARY KEY," 
				+ "md5 varchar(20) ,"
				+ "address varchar(20) ," 
				+ "clearflag int  ,"
				+ "SDflag int ," 
				+ "logid int);");
		db.execSQL("CREATE Table IF NOT EXISTS  InstallAPK("
				+ "_id INTEGER PRIMARY KEY," 
				+ "packageName varchar(20)," 
				+ "md5 varchar(20)," 
				+ "appname varchar(20)," 
				+ "virusflag int,"
				+ "quiryflag int);");
		// Its key column is id, not _id; NetworkRecordManager reads and writes date, type and data
		// here.
		db.execSQL("CREATE TABLE IF NOT EXISTS  networK ("
				+ "id INTEGER PRIMARY KEY," 
				+ "date LONG," 
				+ "data LONG," 
				+ "type INTEGER);");
		db.execSQL(LockTrafficTable.createTableSql);
		
		// Sent only when every statement above succeeded; an execSQL failure throws before
		// reaching it.
		if(progressListener != null){
			progressListener.onResult(context.getString(R.string.create_app_database_completed));
			progressListener.onDone();
		}
	}

	/** mobile.security's SQLiteDbHelper may have created this file (also version 1) with its own tables first. */
	@Override
	public void onOpen(SQLiteDatabase db) {
		// Running the idempotent creation script here gives a file that already has some tables
		// the rest of them.
		onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// These two creations run for every old version, including versions above 11 that match
		// neither branch below.
		db
				.execSQL("CREATE TABLE IF NOT EXISTS garbage_adress "
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "phone_number TEXT" + ");");
		db.execSQL(LockTrafficTable.createTableSql);
		// ALTER TABLE ADD COLUMN throws if the column already exists, which would abort the
		// upgrade.
		if (oldVersion == 11) {// 版本11为增量升级，直接执行DDL即可
			db.execSQL("ALTER TABLE blacklist "
					+ "ADD COLUMN last_update_time TEXT;");
			db.execSQL("ALTER TABLE whitelist "
					+ "ADD COLUMN last_update_time TEXT;");
		} else if (oldVersion < 11) {// 需要全量升级，即：所有表进行重新创建，备份，恢复老数据等操作
			// The order matters: all four backups are written before any table is dropped, and
			// restore runs only after the new tables exist.
			upgrading = true;
			this.database = db;
			if(progressListener != null){
				progressListener.onResult(context.getString(R.string.backup_black_white_list));
			}
			// The black and white lists come from the older blackwhitelist table, split by its
			// data_flag value: 0 for the blacklist backup, 1 for the whitelist backup.
			backupBlacklist(this.database);
			backupWhitelist(this.database);
			if(progressListener != null){
				progressListener.onResult(context.getString(R.string.backup_black_white_list_completed));
				progressListener.onResult(context.getString(R.string.backup_call_sms));
			}
			backupCallHistory(this.database);
			backupMsgHistory(this.database);
			if(progressListener != null){
				progressListener.onResult(context.getString(R.string.backup_call_sms_completed));
				progressListener.onResult(context.getString(R.string.upgrad_database));
			}
			// blacklist and whitelist are not dropped; the CREATE IF NOT EXISTS statements below
			// only add them when absent, and the restore inserts into whatever table is there.
			this.database.execSQL("DROP TABLE IF EXISTS msg_history");
			this.database.execSQL("DROP TABLE IF EXISTS call_history");
			this.database.execSQL("DROP TABLE IF EXISTS superwhitelist");
			this.database.execSQL("DROP TABLE IF EXISTS graylist");
			this.database.execSQL("DROP TABLE IF EXISTS temp");
			this.database.execSQL("DROP TABLE IF EXISTS blackwhitelist");
			this.database.execSQL("CREATE TABLE IF NOT EXISTS blacklist "
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "contact_name TEXT,"
					+ "phone_number TEXT,"
					+ "blocked_type INTEGER, "
					+ "attribution TEXT, "
					+ "last_update_time TEXT" + ");");
			this.database
					.execSQL("CREATE TABLE IF NOT EXISTS whitelist "
							+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ "contact_name TEXT,"
							+ "phone_number TEXT, "
							+ "attribution TEXT, "
							+ "last_update_time TEXT" + ");");
			this.database
					.execSQL("CREATE TABLE IF NOT EXISTS keywords "
							+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
							+ "keyword TEXT" + ");");
			this.database.execSQL("CREATE TABLE IF NOT EXISTS call_history "
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "display_name TEXT, "
					+ "address varchar(20)," + "date_time long,"
					+ "read_state INTEGER," + "block_type INTEGER" + ");");
			this.database.execSQL("CREATE TABLE IF NOT EXISTS msg_history "
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "display_name TEXT," + "address TEXT,"
					+ "date_time long," + "subject TEXT," + "body TEXT,"
					+ "read_state INTEGER," + "block_type INTEGER, "
					+ "thread_id long," + "service_center TEXT,"
					+ "status INTEGER," + "locked INTEGER,"
					+ "protocol INTEGER," + "reply_path_present INTEGER,"
					+ "report_state INTEGER," + "temp1 TEXT," + "temp2 TEXT,"
					+ "temp3 TEXT," + "is_sync INTEGER DEFAULT 0"
					+ ");");
			this.database.execSQL("CREATE TABLE IF NOT EXISTS number_remark "
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ "address TEXT, " + "remark_type INTEGER, "
					+ "is_synced INTEGER)");
			this.database.execSQL("CREATE Table IF NOT EXISTS LogTable("
					+ "_id INTEGER PRIMARY KEY," + "bugcount int ,"
					+ "logtype varchar(20) ," + "times varchar(20) ,"
					+ "timelong int,clearcount int);");
			// md5为病毒md5值,clearflag清除标识,SDflag检测标识,logid，检测和清理日志的ID
			this.database.execSQL("CREATE Table IF NOT EXISTS  VirusList("
					+ "_id INTEGER PRIMARY KEY," + "md5 varchar(20) ,"
					+ "address varchar(20) ," + "clearflag int  ,"
					+ "SDflag int ," + "logid int);");
			this.database.execSQL("CREATE Table IF NOT EXISTS  InstallAPK("
					+ "_id INTEGER PRIMARY KEY," + "packageName varchar(20),"
					+ "md5 varchar(20)," + "appname varchar(20),"
					+ "virusflag int," + "quiryflag int);");
			// networK is not dropped above, so an existing table keeps its columns and only a
			// newly created one gets the INTEGER date and the imsi and flag columns.
			this.database.execSQL("CREATE TABLE IF NOT EXISTS  networK ("
					+ "id INTEGER PRIMARY KEY," + "date INTEGER,"
					+ "data LONG," + "type INTEGER," + "imsi TEXT,"
					+ "flag TEXT);");
			if(progressListener != null){
				progressListener.onResult(context.getString(R.string.upgrad_database_completed));
				progressListener.onResult(context.getString(R.string.init_backup_data));
			}
			// Restoring after the recreation means the inserts land in the current schemas.
			restoreAllData(this.database);
			if(progressListener != null){
				progressListener.onResult(context.getString(R.string.init_backup_data_completed));
				progressListener.onDone();
			}
		}
	}

	/**
	 * 恢复数据
	 */
	private void restoreAllData(SQLiteDatabase db) {
		// Each restore catches only IOException; a malformed backup line raises an unchecked
		// exception that leaves this method and onUpgrade.
		restoreWhitelist(db);
		restoreCallHistory(db);
		restoreBlacklist(db);
		restoreMsgHistory(db);
	}

	/**
	 * @param tableName
	 *            be null or empty return false
	 */
	public static boolean tableExists(SQLiteDatabase db, String tableName) {
		// Counts sqlite_master entries of type table with the trimmed name, so " blacklist " finds
		// blacklist; a null name skips the query, and a query error is printed, both giving false.
		Cursor cursor = null;
		boolean isExists = false;
		if (tableName != null) {
			try {
				cursor = db.rawQuery("select count(*) as c from sqlite_master "
						+ "where type ='table' and name = ? ",
						new String[] { tableName.trim() });
				if (cursor.moveToNext()) {
					isExists = cursor.getInt(0) > 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return isExists;
	}

	// 备份所有白名单
	private void backupWhitelist(SQLiteDatabase db) {
		// Writes one "name@phone\r\n" line per row with data_flag 1; StringBuilder turns a null
		// column into the text "null", so a row with no name becomes "null@123\r\n", which
		// restoreWhitelist recognises.
		StringBuilder sb = new StringBuilder();
		Cursor cursor = null;
		try {
			// Without the old combined table there is nothing to back up and no whitelist backup
			// is written.
			if (!DatabaseHelper.tableExists(db, "blackwhitelist")) {
				return;// 不存在此表，提前返回
			}
			cursor = db.rawQuery("SELECT * " + "FROM blackwhitelist "
					+ "WHERE data_flag = ?", new String[] {
					String.valueOf(1) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String name = cursor.getString(cursor
							.getColumnIndexOrThrow("contact_name"));
					sb.append(name).append("@");
					String phone = cursor.getString(cursor
							.getColumnIndexOrThrow("phone_number"));
					sb.append(phone).append("\r\n");
				}
			}

			// No rows means nothing is written to the store.
			if (sb.length() > 0) {
				backupStorage.saveWhiteList(sb.toString());
			}
		} catch (UnsupportedEncodingException e) {
			// A write failure aborts the upgrade, so its transaction is rolled back and the old
			// tables are kept.
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// 备份所有黑名单
	private void backupBlacklist(SQLiteDatabase db) {
		// Same as backupWhitelist but for data_flag 0 and with blocked_type as a third field, read
		// as text: "name@phone@type\r\n".
		StringBuilder sb = new StringBuilder();
		Cursor cursor = null;
		try {
			if (!DatabaseHelper.tableExists(db, "blackwhitelist")) {
				return;// 不存在此表，提前返回
			}
			cursor = db.rawQuery("SELECT * " + "FROM blackwhitelist "
					+ "WHERE data_flag = ?", new String[] {
					String.valueOf(0) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String name = cursor.getString(cursor
							.getColumnIndexOrThrow("contact_name"));
					sb.append(name).append("@");
					String phone = cursor.getString(cursor
							.getColumnIndexOrThrow("phone_number"));
					sb.append(phone).append("@");
					String blockType = cursor.getString(cursor
							.getColumnIndexOrThrow("blocked_type"));
					sb.append(blockType).append("\r\n");
				}
			}

			if (sb.length() > 0) {
				backupStorage.saveBlackList(sb.toString());
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// 恢复所有的短信到数据库
	private void restoreMsgHistory(SQLiteDatabase db) {
		try {
			String msgHistory = backupStorage.loadSmsHistory();
			if(msgHistory == null){
				return;
			}
			// String.split drops trailing empty strings, so the final "\r\n" does not produce an
			// empty record: "a\r\nb\r\n" gives two lines.
			String[] list = msgHistory.split("\r\n");
			for (String data : list) {
				// Fields follow backupMsgHistory's order: address, date_time, subject, body,
				// read_state, block_type; a subject saved as "null" is left out so the column
				// stays NULL.
				String[] arrs = data.split("@");

				ContentValues values = new ContentValues();
				values.put("address", arrs[0]);
				values.put("date_time", arrs[1]);
				if(!"null".equals(arrs[2])){
					values.put("subject", arrs[2]);
				}
				values.put("body", arrs[3]);
				values.put("read_state", arrs[4]);
				values.put("block_type", arrs[5]);
				// The backups carry no display name, so restored rows get an empty one.
				values.put("display_name", "");
				db.insert("msg_history", null, values);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// Reached after a successful restore. It is skipped when no backup exists or loading it
		// fails.
		backupStorage.deleteSmsHistory();
	}

	// 恢复呼叫记录到数据库
	private void restoreCallHistory(SQLiteDatabase db) {
		try {
			String chs = backupStorage.loadCallHistory();
			if(chs == null){
				return;
			}
			String[] list = chs.split("\r\n");
			for (String data : list) {
				// Fields follow backupCallHistory's order: address, date_time, read_state,
				// block_type.
				String[] arrs = data.split("@");
				
				ContentValues values = new ContentValues();
				values.put("address", arrs[0]);
				values.put("date_time", arrs[1]);
				values.put("read_state", arrs[2]);
				values.put("block_type", arrs[3]);
				values.put("display_name", "");
				db.insert("call_history", null, values);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached after the loop or after a caught IOException, but not after the null return
		// above.
		backupStorage.deleteWhiteList();
	}

	// 恢复白名单到数据库
	private void restoreWhitelist(SQLiteDatabase db) {
		try {
			String data = backupStorage.loadWhiteList();
			if(data == null){
				return;
			}
			String[] list = data.split("\r\n");
			for (String whitelist : list) {
				String[] arrs = whitelist.split("@");
				
				ContentValues values = new ContentValues();
				// A field saved from a NULL column reads "null"; skipping it leaves that column
				// NULL in the new row.
				if(arrs[0] != null && !"null".equals(arrs[0])){
					values.put("contact_name", arrs[0]);
				}
				if(arrs[1] != null && !"null".equals(arrs[1])){
					values.put("phone_number", arrs[1]);
				}
				db.insert("whitelist", null, values);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Unlike restoreMsgHistory, this deletes the backup even when loading failed with an
		// IOException; only the null return skips it.
		backupStorage.deleteWhiteList();
	}

	// 恢复黑名单到数据库
	private void restoreBlacklist(SQLiteDatabase db) {
		try {
			String data = backupStorage.loadBlackList();
			if(data == null){
				return;
			}
			String[] list = data.split("\r\n");
			for (String whitelist : list) {
				// Each line needs at least three "@"-separated fields; fewer makes arrs[2] throw
				// ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
				String[] arrs = whitelist.split("@");
				
				ContentValues values = new ContentValues();
				if(arrs[0] != null && !"null".equals(arrs[0])){
					values.put("contact_name", arrs[0]);
				}
				if(arrs[1] != null && !"null".equals(arrs[1])){
					values.put("phone_number", arrs[1]);
				}
				if(arrs[2] != null && !"null".equals(arrs[2])){
					values.put("blocked_type", arrs[2]);
				}
				db.insert("blacklist", null, values);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		backupStorage.deleteBlackList();
	}

	// 备份所有短信
	private void backupMsgHistory(SQLiteDatabase db) {
		// Writes "address@date_time@subject@body@read_state@block_type\r\n" per row, all read as
		// text; a NULL subject is written as "null".
		StringBuilder sb = new StringBuilder();
		Cursor cursor = null;
		try {
			if (!DatabaseHelper.tableExists(db, "msg_history")) {
				return;// 不存在此表，提前返回
			}
			cursor = db.rawQuery("SELECT * " + "FROM msg_history ", null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String address = cursor.getString(cursor
							.getColumnIndexOrThrow("address"));
					sb.append(address).append("@");
					String dateTime = cursor.getString(cursor
							.getColumnIndexOrThrow("date_time"));
					sb.append(dateTime).append("@");
					String subject = cursor.getString(cursor
							.getColumnIndexOrThrow("subject"));
					sb.append(subject).append("@");
					String body = cursor.getString(cursor
							.getColumnIndexOrThrow("body"));
					sb.append(body).append("@");
					String readState = cursor.getString(cursor
							.getColumnIndexOrThrow("read_state"));
					sb.append(readState).append("@");
					String blockType = cursor.getString(cursor
							.getColumnIndexOrThrow("block_type"));
					sb.append(blockType).append("\r\n");
				}
			}

			if (sb.length() > 0) {
				backupStorage.saveSmsHistory(sb.toString());
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	// 备份所有通话记录
	private void backupCallHistory(SQLiteDatabase db) {
		// Writes "address@date_time@read_state@block_type\r\n" per row; an absent table writes
		// nothing.
		StringBuilder sb = new StringBuilder();
		Cursor cursor = null;
		try {
			if (!DatabaseHelper.tableExists(db, "call_history")) {
				return;// 不存在此表，提前返回
			}
			cursor = db.rawQuery("SELECT * " + "FROM call_history ", null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					String address = cursor.getString(cursor
							.getColumnIndexOrThrow("address"));
					sb.append(address).append("@");
					String dateTime = cursor.getString(cursor
							.getColumnIndexOrThrow("date_time"));
					sb.append(dateTime).append("@");
					String readState = cursor.getString(cursor
							.getColumnIndexOrThrow("read_state"));
					sb.append(readState).append("@");
					String blockType = cursor.getString(cursor
							.getColumnIndexOrThrow("block_type"));
					sb.append(blockType).append("\r\n");
				}
			}

			if (sb.length() > 0) {
				backupStorage.saveCallHistory(sb.toString());
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Assigned only in onUpgrade, for the backup and rebuild steps it runs.
	 */
	private SQLiteDatabase database;

	/** 上下文 */
	private Context context = null;
	
	/**
	 * Receives progress strings and onDone; every use is guarded by a null check, so it may be
	 * left unset.
	 */
	private ResultCallback2 progressListener;

}
