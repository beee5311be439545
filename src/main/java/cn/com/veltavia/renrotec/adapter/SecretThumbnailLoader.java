package cn.com.veltavia.renrotec.adapter;

import android.os.Handler;
import android.widget.ImageView;

public final class SecretThumbnailLoader {
	private SecretThumbnailLoaderThread thread;
	Handler handler;
	final SecretVideoAdapter adapter;

	public SecretThumbnailLoader(SecretVideoAdapter adapter, Handler handler) {
		this.adapter=adapter;
		this.handler = handler;
	}

	/**
	 * Synchronized so only one worker is ever started. The first request seeds that thread; later
	 * ones are queued to it.
	 */
	public final synchronized void loadThumbnail(ImageView imageview, int position) {
		if (thread == null) {
			thread = new SecretThumbnailLoaderThread(this,imageview, position);
			thread.start();
		} else {
			thread.enqueue(imageview, position);
		}
	}
}
