/*
 * Adds a launch intent and its integer launch flags to app info.
 */
package renrotec;

import android.content.Intent;

public class IntentAppInfo extends AppInfo2 {
    public Intent launchIntent;
    public int launchFlags;
}
