/*
 * Sleeps half a second off the UI thread, then sends message 2 to the password screen's handler,
 * which runs the check.
 */
package cn.com.veltavia.renrotec.applock;

import android.os.SystemClock;

final class DelayedCheckThread extends Thread {

    @Override
    public final void run() {
        SystemClock.sleep(500L);
        keyListener.adapter.activity.handler.sendEmptyMessage(2);
    }

    final KeyClickListener keyListener;

    DelayedCheckThread(KeyClickListener keyClickListener) {
        this.keyListener = keyClickListener;
    }
}
