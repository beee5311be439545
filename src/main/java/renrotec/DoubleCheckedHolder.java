package renrotec;

import android.content.Context;

public class DoubleCheckedHolder {
    private static DoubleCheckedHolder instance;
    private static DatabaseHelper configStore;

    private DoubleCheckedHolder(Context context) {
        configStore = DatabaseHelper.getInstance(context);
    }

    /**
     * Checks again inside the class lock, so two threads racing here build only one holder.
     */
    public static DoubleCheckedHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (DoubleCheckedHolder.class) {
                if (instance == null) {
                    instance = new DoubleCheckedHolder(context);
                }
            }
        }
        return instance;
    }

}
