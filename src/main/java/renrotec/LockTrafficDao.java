package renrotec;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class LockTrafficDao {

    private static LockTrafficDao instance = null;
    private DatabaseHelper helper = null;

    /**
     * helper comes from the shared DatabaseHelper singleton, so all DAOs using it share one
     * database.
     */
    private LockTrafficDao(Context context) {

        if (helper == null) {
            helper = DatabaseHelper.getInstance(context);
        }
    }

    /**
     * The context from the first call is kept; later context arguments are ignored.
     */
    public static LockTrafficDao getInstance(Context context) {
        if (instance == null) {
            instance = new LockTrafficDao(context);
        }
        return instance;
    }

    /**
     * ScanRecord fields are reused for traffic: label is the package, scanCount is rx, virusCount
     * is tx, and startTime/endTime are the lock and unlock times. Rows come back by total traffic,
     * highest first: rx 100 plus tx 50 sorts above rx 120 plus tx 0.
     */
    public List<ScanRecord> getAllRecords() {
        SQLiteDatabase db = helper.getReadableDatabase();

        List<ScanRecord> records = new ArrayList<ScanRecord>();

        Cursor cursor = db.query(LockTrafficTable.tableName, null, null, null, null, null,
                "("+LockTrafficTable.rxColumn+"+"+LockTrafficTable.txColumn+") desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ScanRecord record = new ScanRecord();
                record.label = cursor.getString(cursor.getColumnIndex(LockTrafficTable.packageColumn));
                record.scanCount = cursor.getLong(cursor.getColumnIndex(LockTrafficTable.rxColumn));
                record.virusCount = cursor.getLong(cursor.getColumnIndex(LockTrafficTable.txColumn));
                record.startTime = cursor.getLong(cursor.getColumnIndex(LockTrafficTable.lockTimeColumn));
                record.endTime = cursor.getLong(cursor.getColumnIndex(LockTrafficTable.unlockTimeColumn));

                records.add(record);
            }
            cursor.close();
        }
        return records;
    }

    /**
     * Each record is inserted on its own, with no enclosing transaction. A failed insert returns
     * -1 and does not throw, so later records are still written. Existing rows are kept; call
     * clearRecords first to replace them. An empty list writes nothing.
     */
    public void saveRecords(List<ScanRecord> records) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (ScanRecord rec : records) {
            ContentValues values = new ContentValues();
            values.put(LockTrafficTable.packageColumn, rec.label);
            values.put(LockTrafficTable.rxColumn, rec.scanCount);
            values.put(LockTrafficTable.txColumn, rec.virusCount);
            values.put(LockTrafficTable.lockTimeColumn, rec.startTime);
            values.put(LockTrafficTable.unlockTimeColumn, rec.endTime);

            db.insert(LockTrafficTable.tableName, null, values);
        }
    }

    /**
     * Removes every row but keeps the table.
     */
    public void clearRecords() {
        SQLiteDatabase db = helper.getWritableDatabase();

        db.delete(LockTrafficTable.tableName, null, null);
    }

}
