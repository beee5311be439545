package renrotec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PrivacyDbHelper extends SQLiteOpenHelper {

    private static PrivacyDbHelper instance = null;

    private PrivacyDbHelper(Context context) {
        this(context, "privacy.db", null, 1);
    }

    private PrivacyDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * One helper per process. The context from the first call is used to open "privacy.db".
     */
    public static PrivacyDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PrivacyDbHelper(context);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // These plain CREATE TABLE statements run only when the file is first created. Running
        // them against an existing database fails because the tables already exist. The types
        // "boolean" and "long" get NUMERIC affinity in SQLite, and varchar(20) lengths are not
        // enforced.
        db.execSQL("CREATE TABLE contact"
                + "("
                + "_id INTEGER PRIMARY KEY autoincrement,"
                + "name varchar(20),"
                + "number varchar(20)," +
                "priva_type boolean"
                + ")");
        db.execSQL("CREATE TABLE call"
                + "("
                + "_id INTEGER PRIMARY KEY autoincrement,"
                + "name varchar(20),"
                + "number varchar(20),"
                + "date long,"
                + "type INTEGER,"
                + "duration INTEGER,"
                + "news INTEGER,"
                + "priva_type INTEGER"
                + ")");
        db.execSQL("CREATE TABLE sms ("
                + "_id INTEGER PRIMARY KEY autoincrement,"
                + "number varchar(20),"
                + "name varchar(20),"
                + "date INTEGER,"
                + "body TEXT," +
                "read INTEGER," +
                "status INTEGER," +
                "type INTEGER," +
                "priva_type INTEGER);");
        db.execSQL("CREATE TABLE lockprogram(_id INTEGER PRIMARY KEY autoincrement,packageName varchar(20));");
    }

    /**
     * Empty, so a version bump leaves the tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
