/*
 * Writes function code 302 into the UsageStats preferences under the current millisecond time; a
 * second record in the same millisecond replaces the earlier value.
 */
package renrotec;

import android.annotation.SuppressLint;

import java.util.Date;

class Record302Task implements Runnable {
	final UsageStats outer;
	Record302Task(UsageStats  usageStats) {
		outer = usageStats;
	}
	@SuppressLint("CommitPrefEdits")
	@Override
	public void run() {
		int num = Integer.parseInt("302");
		long total = new Date().getTime();
		outer.prefs.edit().putInt("" + total, num).commit();
	}
}
