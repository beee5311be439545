/*
 * Writes function code 503 into the UsageStats preferences under the current millisecond time; a
 * second record in the same millisecond overwrites the first.
 */
package renrotec;

import android.annotation.SuppressLint;

import java.util.Date;

class Record503Task implements Runnable {
	final UsageStats outer;
	Record503Task(UsageStats usageStats) {
		outer = usageStats;
	}
	@SuppressLint("CommitPrefEdits")
	public void run() {
		int num = Integer.parseInt("503");
		long total =new Date().getTime();
		outer.prefs.edit().putInt("" + total, num).commit();
	}
}
