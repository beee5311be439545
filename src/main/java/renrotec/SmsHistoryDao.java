/*
 * Stores and reads SMS history rows in the msg_history table through DatabaseHelper. One shared
 * instance caches a readable and a writable database handle, and every method first reopens its
 * handle if it has been found closed, then runs one statement or one loop of statements. Writes
 * turn an SmsHistory entity into column values. The query methods build entities back from each
 * cursor row with the same field-to-column mapping and differ only in their WHERE, their ORDER BY
 * or their in-memory filter. Read state lives in read_state, where markAllAsRead moves rows from 0
 * to 1, and upload state lives in is_sync.
 */
package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信历史记录表操作
 * 
 */
public class SmsHistoryDao {
    /**
     * Source of both cached handles; asked again for a fresh handle whenever a method finds its
     * cached one closed.
     */
    private DatabaseHelper dbHelper;
    /**
     * Cached handle for the query methods. It may be replaced when found closed, so code should
     * read this field at the time of use rather than keep its own copy.
     */
    private SQLiteDatabase readableDb;
    /**
     * Cached handle for insert, update and delete, replaced the same way as readableDb.
     */
    private SQLiteDatabase writableDb;

    /**
     * Set once by getInstance and kept from then on; every later call gets this object, whatever
     * context it passes.
     */
    private static SmsHistoryDao instance;

    /**
     * 单例模式
     * 
     * @param context
     *            上下文
     * @return 单例对象
     */
    public static SmsHistoryDao getInstance(Context context) {
        // A null context is rejected only while no instance exists; once one has been built,
        // getInstance(null) simply returns it.
        if (instance == null && context == null)
            throw new IllegalArgumentException("Argument context can't be null!!!");
        if (instance == null) {
            instance = new SmsHistoryDao(context);
        }
        return instance;
    }

    /**
     * Both handles are opened here, so building the instance already opens the database through
     * the helper.
     */
    private SmsHistoryDao(Context context) {
        dbHelper = DatabaseHelper.getInstance(context);
        readableDb = dbHelper.getReadableDatabase();
        writableDb = dbHelper.getWritableDatabase();
    }

    /**
     * 删除一条短信History记录
     * 
     * @param historyId
     *            历史记录id
     * @return 删除的记录数
     */
    public long deleteHistory(int historyId) {
        // Another holder of the same database may have closed this handle; reopening it keeps the
        // delete from running on a closed database. Example: historyId 7 binds "7" to "_id = ?"
        // and returns 1 if that row existed, otherwise 0.
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        return writableDb.delete("msg_history", "_id = ?",
                new String[] { String.valueOf(historyId) });
    }

    /**
     * 删除一批短信History记录
     * 
     * @param histories
     *            一批History记录
     */
    public void deleteHistories(List<SmsHistory> histories) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        // The id field carries the row _id, as filled in by the query methods, so entities
        // passed here should come from those queries. An empty list deletes nothing. Each row is
        // deleted by its own statement, with no shared transaction.
        for (SmsHistory h : histories) {
            // The count from each delete is discarded, so ids whose rows are already gone are
            // passed over without any signal to the caller.
            writableDb.delete("msg_history", "_id = ?", new String[] { String.valueOf(h.id) });
        }
    }

    /**
     * 插入一条短信History记录
     * 
     * @param smsHistory
     *            短信History记录实体
     * @return 新插入id，若>0，插入成功
     */
    public long insertHistory(SmsHistory smsHistory) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        // Entity fields and column names do not all line up: contactName goes to display_name,
        // displayName to subject, duration to thread_id, and so on. The query methods read them
        // back with the same mapping, so both sides must change together.
        ContentValues values = new ContentValues();
        values.put("display_name", smsHistory.contactName);
        values.put("address", smsHistory.address);
        values.put("date_time", smsHistory.date);
        values.put("subject", smsHistory.displayName);
        values.put("body", smsHistory.body);
        values.put("read_state", smsHistory.status);
        values.put("block_type", smsHistory.errorCode);
        values.put("display_name", smsHistory.contactName);
        values.put("locked", smsHistory.level);
        values.put("protocol", smsHistory.slot);
        values.put("thread_id", smsHistory.duration);
        values.put("service_center", smsHistory.extra);
        values.put("reply_path_present", smsHistory.count);
        values.put("status", smsHistory.attempts);
        values.put("report_state", smsHistory.flag);

        // Returns the new row id, or -1 when SQLite rejects the row. The "_id" null-column
        // argument only matters for an empty set of values, and values here is never empty.
        return writableDb.insert("msg_history", "_id", values);
    }

    /**
     * 通过address查找短信历史记录
     * 
     * @param address
     *            address字段
     * @return address匹配的smsHistory列表
     */
    public List<SmsHistory> queryByAddress(String address) {
        // Matches the address column, which holds the entity's address field. Returns an empty
        // list when nothing matches.
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }
        List<SmsHistory> result = new ArrayList<SmsHistory>();
        String sql = "SELECT * FROM msg_history WHERE address = ?";
        // The address is bound as a parameter and compared as exact text, so the same number
        // stored in a different format does not match.
        Cursor cursor = readableDb.rawQuery(sql, new String[] { address });
        while (cursor.moveToNext()) {
            SmsHistory smsHistory = new SmsHistory();
            // _id is read into id. deleteHistories and updateHistory rely on this to find the
            // row again.
            smsHistory.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // renaming any of these columns makes every query method fail at its first row.
            smsHistory.contactName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            smsHistory.address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            smsHistory.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_time"));
            smsHistory.displayName = cursor.getString(cursor.getColumnIndexOrThrow("subject"));
            smsHistory.body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
            smsHistory.status = cursor.getInt(cursor.getColumnIndexOrThrow("read_state"));
            smsHistory.errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("block_type"));
            smsHistory.level = cursor.getInt(cursor.getColumnIndexOrThrow("locked"));
            smsHistory.slot = cursor.getInt(cursor.getColumnIndexOrThrow("protocol"));
            smsHistory.count = cursor.getInt(cursor.getColumnIndexOrThrow("reply_path_present"));
            smsHistory.attempts = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            smsHistory.duration = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
            smsHistory.extra = cursor.getString(cursor.getColumnIndexOrThrow("service_center"));
            smsHistory.flag = cursor.getInt(cursor.getColumnIndexOrThrow("report_state"));
            result.add(smsHistory);
        }
        // Only the cursor is closed; readableDb stays open for the next call.
        cursor.close();
        return result;
    }

    /**
     * 更新一条短信History记录
     * 
     * @param smsHistory
     *            短信History实体
     * @return 更新的条数
     */
    public long updateHistory(SmsHistory smsHistory) {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        // Only these nine columns are written. locked, protocol, thread_id, service_center,
        // reply_path_present and status keep their stored values whatever the entity holds. seen
        // goes into is_sync, but no query method reads is_sync back into seen, so the caller must
        // set seen before each update; a nonzero value takes the row out of queryUnsynced.
        values.put("display_name", smsHistory.contactName);
        values.put("address", smsHistory.address);
        values.put("date_time", smsHistory.date);
        values.put("subject", smsHistory.displayName);
        values.put("body", smsHistory.body);
        values.put("read_state", smsHistory.status);
        values.put("block_type", smsHistory.errorCode);
        values.put("is_sync", smsHistory.seen);
        values.put("report_state", smsHistory.flag);
        
        // Matches on the row id. Returns the number of rows changed, 0 if that id no
        // longer exists.
        return writableDb.update("msg_history", values, "_id = ?", new String[] { String.valueOf(smsHistory.id) });
    }

    /**
     * 查询短信历史记录列表
     * 
     * @return 短信历史记录列表，按_id降序排列
     */
    public ArrayList<SmsHistory> queryAll() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }
        ArrayList<SmsHistory> result = new ArrayList<SmsHistory>();
        // Highest _id first. The mapping below is the same as in queryByAddress, and the result is
        // returned as an ArrayList.
        String sql = "SELECT * FROM msg_history ORDER BY _id DESC";
        Cursor cursor = readableDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            SmsHistory smsHistory = new SmsHistory();
            smsHistory.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            smsHistory.contactName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            smsHistory.address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            smsHistory.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_time"));
            smsHistory.displayName = cursor.getString(cursor.getColumnIndexOrThrow("subject"));
            smsHistory.body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
            smsHistory.status = cursor.getInt(cursor.getColumnIndexOrThrow("read_state"));
            smsHistory.errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("block_type"));
            smsHistory.level = cursor.getInt(cursor.getColumnIndexOrThrow("locked"));
            smsHistory.slot = cursor.getInt(cursor.getColumnIndexOrThrow("protocol"));
            smsHistory.count = cursor.getInt(cursor.getColumnIndexOrThrow("reply_path_present"));
            smsHistory.attempts = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            smsHistory.duration = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
            smsHistory.extra = cursor.getString(cursor.getColumnIndexOrThrow("service_center"));
            smsHistory.flag = cursor.getInt(cursor.getColumnIndexOrThrow("report_state"));
            result.add(smsHistory);
        }
        cursor.close();
        return result;
    }

    /**
     * 获取未上传历史记录列表
     * 
     * @return is_sync为0的记录，按_id降序排列
     */
    public List<SmsHistory> queryUnsynced() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }
        List<SmsHistory> result = new ArrayList<SmsHistory>();
        // Only rows whose is_sync is exactly 0 match. A row with a NULL is_sync does not match
        // either, because NULL = 0 is not true in SQL.
        String sql = "SELECT * FROM msg_history WHERE is_sync = 0 ORDER BY _id DESC";
        Cursor cursor = readableDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            SmsHistory smsHistory = new SmsHistory();
            smsHistory.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            smsHistory.contactName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            smsHistory.address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            smsHistory.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_time"));
            smsHistory.displayName = cursor.getString(cursor.getColumnIndexOrThrow("subject"));
            smsHistory.body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
            smsHistory.status = cursor.getInt(cursor.getColumnIndexOrThrow("read_state"));
            smsHistory.errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("block_type"));
            smsHistory.level = cursor.getInt(cursor.getColumnIndexOrThrow("locked"));
            smsHistory.slot = cursor.getInt(cursor.getColumnIndexOrThrow("protocol"));
            smsHistory.count = cursor.getInt(cursor.getColumnIndexOrThrow("reply_path_present"));
            smsHistory.attempts = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            smsHistory.duration = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
            smsHistory.extra = cursor.getString(cursor.getColumnIndexOrThrow("service_center"));
            smsHistory.flag = cursor.getInt(cursor.getColumnIndexOrThrow("report_state"));
            result.add(smsHistory);
        }
        cursor.close();
        return result;
    }

    /**
     * 查询未读短信列表
     * 
     * @return 未读短信列表
     */
    public List<SmsHistory> queryUnread() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }
        List<SmsHistory> result = new ArrayList<SmsHistory>();
        // Every row is read and the unread filter runs in Java below, so the work grows with the
        // whole table. With no ORDER BY, the order is whatever SQLite returns.
        String sql = "select * from msg_history";
        Cursor cursor = readableDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            SmsHistory smsHistory = new SmsHistory();
            smsHistory.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            smsHistory.contactName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
            smsHistory.address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
            smsHistory.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_time"));
            smsHistory.displayName = cursor.getString(cursor.getColumnIndexOrThrow("subject"));
            smsHistory.body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
            smsHistory.status = cursor.getInt(cursor.getColumnIndexOrThrow("read_state"));
            smsHistory.errorCode = cursor.getInt(cursor.getColumnIndexOrThrow("block_type"));
            smsHistory.level = cursor.getInt(cursor.getColumnIndexOrThrow("locked"));
            smsHistory.slot = cursor.getInt(cursor.getColumnIndexOrThrow("protocol"));
            smsHistory.count = cursor.getInt(cursor.getColumnIndexOrThrow("reply_path_present"));
            smsHistory.attempts = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            smsHistory.duration = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
            smsHistory.extra = cursor.getString(cursor.getColumnIndexOrThrow("service_center"));
            smsHistory.flag = cursor.getInt(cursor.getColumnIndexOrThrow("report_state"));
            // status holds read_state, so this is the same test countUnread makes in SQL. Example:
            // 5 rows of which 2 have read_state 0 give a list of 2.
            if (smsHistory.status == 0) {
                result.add(smsHistory);
            }
        }
        cursor.close();
        return result;
    }

    /***
     * 将全部短信标记为已读
     */
    public void markAllAsRead() {
        if (!writableDb.isOpen()) {
            writableDb = dbHelper.getWritableDatabase();
        }
        // Only rows at 0 change; rows holding any other read_state value are left as they are.
        // Afterwards countUnread returns 0 until a row with read_state 0 is written again.
        writableDb.execSQL("update msg_history set read_state = 1 where read_state = 0;");
    }

    /**
     * 获取未读短信总数
     * 
     * @return 未读短信总数
     */
    public int countUnread() {
        if (!readableDb.isOpen()) {
            readableDb = dbHelper.getReadableDatabase();
        }
        int number = 0;
        // The count comes from loading the matching rows and taking getCount, so 2 unread rows out
        // of 5 give 2. If no cursor comes back, number stays 0.
        Cursor cursor = readableDb.rawQuery("select * from msg_history where read_state=0", null);
        if (cursor != null) {
            number = cursor.getCount();
            cursor.close();
        }
        return number;
    }
}
