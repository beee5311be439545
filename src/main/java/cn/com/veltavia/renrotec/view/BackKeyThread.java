/*
 * Injects a back key press and release from its own thread and logs any exception instead of
 * letting it end the thread.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Instrumentation;
import android.util.Log;
import android.view.KeyEvent;

final class BackKeyThread extends Thread {
	BackKeyThread(TitleView titleView) {
		this.titleView = titleView;
	}

	@Override
	public final void run() {
		try {
			Instrumentation inst = new Instrumentation();
			inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
		} catch (Exception e) {
			Log.e("Exception when onBack", e.toString());
		}
	}

	private final TitleView titleView;
}
