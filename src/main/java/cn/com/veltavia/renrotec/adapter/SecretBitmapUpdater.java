/*
 * Runs on the handler's thread to set a finished thumbnail on its ImageView, so
 * SecretThumbnailLoaderThread never touches the view from its own thread.
 */
package cn.com.veltavia.renrotec.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class SecretBitmapUpdater implements Runnable {
	private final Bitmap bitmap;
	private final ImageView imageView;
	final SecretThumbnailLoaderThread thread;

	SecretBitmapUpdater(SecretThumbnailLoaderThread thread, ImageView imageView, Bitmap bitmap) {
		this.thread = thread;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		imageView.setImageBitmap(bitmap);
	}
}
