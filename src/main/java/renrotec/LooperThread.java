/*
 * Runs a thread that prepares a Looper and then blocks in its message loop until that looper
 * quits.
 */
package renrotec;

import android.os.Looper;

class LooperThread extends Thread {
	final CrashHandler outer;
	LooperThread(CrashHandler crashHandler){outer=crashHandler;}
	@Override
	public void run() {
		Looper.prepare();
		Looper.loop();
	}
}
