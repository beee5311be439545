/*
 * Reads the package names stored in the lockprogram table through a shared PrivacyDbHelper. One
 * instance is built on the first getInstance call and later calls return it whatever context they
 * pass. Each read opens a readable database, copies every row into a list, then closes both the
 * cursor and the database.
 */
package renrotec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class LockProgramDao {
    private static PrivacyDbHelper dbHelper;
    private static LockProgramDao instance;

    private LockProgramDao(Context context) {
        dbHelper = PrivacyDbHelper.getInstance(context);
    }

    public static LockProgramDao getInstance(Context context) {
        if (instance == null) {
            instance = new LockProgramDao(context);
        }
        return instance;
    }

    private void closeResources(SQLiteDatabase db, Cursor c) {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
        }
        if (c != null) {
            if (!c.isClosed()) {
                c.close();
            }
        }
    }

    /**
     * 返回lockprogram表中所有程序包名称
     * 
     * @return 程序包名称列表
     */
    public ArrayList<String> getLockedPrograms() {
        ArrayList<String> list = new ArrayList<String>();
        SQLiteDatabase lockDb;
        lockDb = dbHelper.getReadableDatabase();
        Cursor cursor = lockDb.rawQuery("select * from lockprogram", new String[] {});
        while (cursor.moveToNext()) {
            // Index 1 is the second column in the table's declared order, because select * returns
            // columns in that order. Reordering the table's columns changes what is read here.
            list.add(cursor.getString(1));
        }
        closeResources(lockDb, cursor);
        return list;
    }

}
