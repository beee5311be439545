package renrotec;

import android.content.Context;

public class StorageHolder {
    private static StorageHolder instance;
    private static DatabaseHelper configStore;

    private StorageHolder(Context context) {
        configStore = DatabaseHelper.getInstance(context);
    }

    /**
     * Lazy singleton without locking. The static configStore is set only by the first
     * construction.
     */
    public static StorageHolder getInstance(Context context) {
        if (instance == null) {
            instance = new StorageHolder(context);
        }
        return instance;
    }

}
