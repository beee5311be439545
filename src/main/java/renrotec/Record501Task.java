/*
 * Writes function code 501 into the UsageStats preferences, keyed by the current time in
 * milliseconds; commit runs synchronously on the thread that record501 starts.
 */
package renrotec;

import android.annotation.SuppressLint;

import java.util.Date;

class Record501Task implements Runnable {
	final UsageStats outer;
	Record501Task(UsageStats usageStats) {
		outer = usageStats;
	}
	@SuppressLint("CommitPrefEdits")
	public void run() {
		int num = Integer.parseInt("501");
		long total =new Date().getTime();
		outer.prefs.edit().putInt("" + total, num).commit();
	}
}
