/*
 * Runnable that the grid loader thread posts to the UI handler. Running it sets the prepared
 * thumbnail, null included, on the target view.
 */
package cn.com.veltavia.renrotec.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class GridImageSetter implements Runnable {

	final GridLoaderThread loadThread;
	private final ImageView imageView;
	private final Bitmap bitmap;

	GridImageSetter(GridLoaderThread loadThread, ImageView imageView, Bitmap bitmap) {
		this.loadThread = loadThread;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	public void run() {
		imageView.setImageBitmap(bitmap);
	}
}
