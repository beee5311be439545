package cn.com.veltavia.renrotec.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时任务：execute(ms) 之后在主线程执行 onPostExecute。
 */
public abstract class DelayedTask {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	public final void execute(long delayMillis) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onPostExecute();
			}
		}, delayMillis);
	}

	public abstract void onPostExecute();
}
