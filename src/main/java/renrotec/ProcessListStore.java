/*
 * Singleton preference store backed by the file RunningProList. ProcessLoadTask reads a boolean
 * for each process name, defaulting to true, to decide whether a row starts selected.
 */
package renrotec;

import android.content.Context;

import cn.zalvafen.renrotec.module.common.PreferenceHelper;

public class  ProcessListStore extends PreferenceHelper {
    private static ProcessListStore instance = null;
    private ProcessListStore(Context context, String filename) {
        super(context, filename);
    }
    
    public static ProcessListStore getInstance(Context context){
        if(instance == null){
            instance = new ProcessListStore(context, "RunningProList");
        }
        return instance;
    }
}
