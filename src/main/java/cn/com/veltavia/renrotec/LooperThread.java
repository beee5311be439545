/*
 * Starts a message loop on the running thread and passes a Handler bound to that loop through the
 * queue to a waiting caller.
 */
package cn.com.veltavia.renrotec;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.BlockingQueue;

//为了生成一个初始化后的Handler，设置结果
final class LooperThread implements Runnable {

	private final BlockingQueue queue;

	final SecretApplication application;

	LooperThread(SecretApplication application, BlockingQueue<Handler> queue) {
		this.application = application;
		this.queue = queue;
	}

	@Override
	public final void run() {
		Looper.prepare();

		try {
			// Created after prepare() so it binds to this thread's Looper, and queued before
			// loop(), which does not return until the loop quits.
			queue.put(new Handler());
		} catch (InterruptedException e) {
			Log.e("kuanzheng", "", e);
		}

		Looper.loop();
	}
}
