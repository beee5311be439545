/*
 * Writes function code 202 into the UsageStats preferences under the current millisecond time; a
 * second record in the same millisecond overwrites the first.
 */
package renrotec;

import android.annotation.SuppressLint;

import java.util.Date;

class Record202Task implements Runnable {
	final UsageStats outer;
	Record202Task(UsageStats usageStats) {
		outer = usageStats;
	}
	@SuppressLint("CommitPrefEdits")
	public void run() {
		int num = Integer.parseInt("202");
		long total =new Date().getTime();
		outer.prefs.edit().putInt("" + total, num).commit();
	}

}
