/*
 * Runnable that the folder loader thread posts to the UI handler. When it runs, it puts the
 * decoded thumbnail into its target view, and a null bitmap clears the image.
 */
package cn.com.veltavia.renrotec.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class FolderImageSetter implements Runnable {

	final FolderLoaderThread loadThread;
	private final ImageView imageView;
	private final Bitmap bitmap;

	FolderImageSetter(FolderLoaderThread loadThread, ImageView imageView, Bitmap bitmap) {
		this.loadThread = loadThread;
		this.imageView = imageView;
		this.bitmap = bitmap;
	}

	public void run() {
		imageView.setImageBitmap(bitmap);
	}
}
