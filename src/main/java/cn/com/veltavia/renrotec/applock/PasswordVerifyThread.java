/*
 * Waits 500 ms off the UI thread, then sends message 2 so TextPasswordHandler checks the six
 * entered digits.
 */
package cn.com.veltavia.renrotec.applock;

import android.os.SystemClock;

final class PasswordVerifyThread extends Thread {

	private final KeyClickListener2 parent;

	PasswordVerifyThread(KeyClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		SystemClock.sleep(500L);
		parent.parent.activity.handler.sendEmptyMessage(2);
	}

}
