package cn.com.veltavia.renrotec.adapter;

import android.os.Handler;
import android.widget.ImageView;

public final class ThumbnailLoader {
	private ThumbnailLoaderThread thread;
	Handler handler;
	final VideoGridAdapter adapter;

	public ThumbnailLoader(VideoGridAdapter adapter, Handler handler) {
		this.adapter = adapter;
		this.handler = handler;
	}

	/**
	 * Synchronized so only one worker is ever started. The first request seeds that thread; later
	 * ones are queued to it.
	 */
	public final synchronized void loadThumbnail(ImageView imageview, int position) {
		if (thread == null) {
			thread = new ThumbnailLoaderThread(this, imageview, position);
			thread.start();
		} else {
			thread.enqueue(imageview, position);
		}
	}

	/**
	 * Wakes the worker, if one was started, so that it ends once its queue is empty. Its screen
	 * calls this as it is destroyed.
	 */
	public synchronized void stop() {
		if (thread != null) {
			thread.interrupt();
		}
	}
}
