package cn.com.veltavia.renrotec.adapter;

import android.os.Handler;
import android.widget.ImageView;

public final class FolderImageLoader {

	final PictureFolderAdapter adapter;
	Handler handler;

	private FolderLoaderThread loaderThread;

	public FolderImageLoader(PictureFolderAdapter folderAdapter, Handler handler) {
		this.adapter = folderAdapter;
		this.handler = handler;
	}

	/**
	 * Synchronized so only one loader thread is ever created; the first call starts it with its
	 * task, later calls queue onto it.
	 */
	public synchronized void loadThumbnail(ImageView imageView, int position) {

		if (loaderThread == null) {
			loaderThread = new FolderLoaderThread(this, imageView, position);
			loaderThread.start();
		} else {
			loaderThread.addTask(imageView, position);

		}
	}

	/**
	 * Wakes the worker, if one was started, so that it ends once its queue is empty. Its screen
	 * calls this as it is destroyed.
	 */
	public synchronized void stop() {
		if (loaderThread != null) {
			loaderThread.interrupt();
		}
	}
}
