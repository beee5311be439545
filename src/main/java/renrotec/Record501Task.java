package renrotec;

import android.annotation.SuppressLint;

import java.util.Date;

class Record501Task implements Runnable {
	final UsageStats outer;
	Record501Task(UsageStats tthis) {
		outer = tthis;
	}
	@SuppressLint("CommitPrefEdits")
	public void run() {
		int num = Integer.parseInt("501");
		long total =new Date().getTime();
		outer.prefs.edit().putInt("" + total, num).commit();
	}
}
