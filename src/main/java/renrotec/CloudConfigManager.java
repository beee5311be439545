/*
 * Opens the SecurityConfig preferences once and hands out one shared CloudConfig, whose methods
 * read the static prefs field set here.
 */
package renrotec;

import android.content.Context;
import android.content.SharedPreferences;

public class CloudConfigManager {

    private static CloudConfig instance = null;
    static SharedPreferences prefs;
    
    
    public static CloudConfig getInstance(Context context){
        initPrefs(context);
        if(instance == null){
            instance = new CloudConfig();
        }
        
        return instance;
    }
    
    private static void initPrefs(Context context) {
        
        // Only the first context opens the file; later contexts are ignored.
        if(prefs == null){
            prefs = context.getSharedPreferences("SecurityConfig", Context.MODE_PRIVATE);
        }
    }
    
}
