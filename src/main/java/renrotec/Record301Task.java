/*
 * Writes function code 301 into the UsageStats preferences, keyed by the current time in
 * milliseconds; commit blocks on the thread that record301 starts for it.
 */
package renrotec;

import android.annotation.SuppressLint;

import java.util.Date;

class Record301Task implements Runnable {

	final UsageStats outer;
	Record301Task(UsageStats usageStats) {
		outer = usageStats;
	}
	@SuppressLint("CommitPrefEdits")
	@Override
	public void run() {
		int num = Integer.parseInt("301");
		long total = new Date().getTime();
		outer.prefs.edit().putInt("" + total, num).commit();
	}
	
}
