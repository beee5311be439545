package renrotec;

import android.provider.BaseColumns;

public class LockTrafficTable {

    public static String tableName = "lock_traffic";
    public static String packageColumn = "package_name";
    public static String lockTimeColumn = "lock_time";
    public static String unlockTimeColumn = "unlock_time";
    public static String rxColumn = "rx";
    public static String txColumn = "tx";

    /**
     * LONG matches no SQLite affinity keyword, so those columns get NUMERIC affinity. VARCHAR(20)
     * gets TEXT affinity, and its length is not enforced.
     */
    public static String createTableSql = "CREATE TABLE IF NOT EXISTS " + tableName + " ("
            + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + packageColumn + " VARCHAR(20)," + rxColumn + " LONG,"+txColumn+" LONG,"
            + lockTimeColumn + "  LONG," + unlockTimeColumn + "  LONG" + ");";

}
