/*
 * Background worker that turns queued folder cells into cover thumbnails. Each task maps an
 * ImageView to the adapter position it should show. The thread takes the oldest entry, decodes
 * that folder's bucketDisplayPath at reduced size and posts the result to the loader's handler.
 * When the queue is empty it waits on itself until addTask notifies it, and it ends when a wake-up
 * or interrupt finds the queue still empty.
 */
package cn.com.veltavia.renrotec.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.bean.Folder;
import cn.com.veltavia.renrotec.file.MediaConstants;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class FolderLoaderThread extends Thread {

	final FolderImageLoader	loader;
	Map<ImageView, Integer>	taskMap	= Collections.synchronizedMap(new LinkedHashMap<ImageView, Integer>());
	/**
	 * Set just before wait() and cleared at the top of each pass, so addTask notifies only while
	 * the thread is parked.
	 */
	private boolean			waiting;

	public FolderLoaderThread(FolderImageLoader loader, ImageView view, int position) {
		super();
		this.loader = loader;
		taskMap.put(view, position);
	}

	public void addTask(ImageView view, int position) {
		synchronized (this) {
			// Removing first moves a re-requested view to the end of the insertion order, and the
			// new position replaces the old one.
			taskMap.remove(view);
			taskMap.put(view, position);
			if (waiting) {
				synchronized (this) {
					this.notify();
				}
			}

		}

	}

	@Override
	public void run() {

		while (!taskMap.isEmpty()) {
			waiting = false;
			ImageView imageView = taskMap.keySet().iterator().next();
			int position = taskMap.remove(imageView);
			final Folder folder = loader.adapter.folders.get(position);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(folder.bucketDisplayPath, options);
			options.inJustDecodeBounds = false;
			int w = options.outWidth;
			int h = options.outHeight;
			// With a 1000x800 image and a 100x100 thumbnail this gives min(10, 8) = 8. An image
			// smaller than the thumbnail gives 0, which falls back to 1.
			int sampleSize = Math.min(w / MediaConstants.thumbnailWidth, h / MediaConstants.thumbnailHeight);
			options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
			Bitmap bitmap1 = BitmapFactory.decodeFile(folder.bucketDisplayPath, options);
			final Bitmap bitmap2 = ThumbnailUtils.extractThumbnail(bitmap1, MediaConstants.thumbnailHeight,MediaConstants.thumbnailWidth, 2);
			if (bitmap1 != null && bitmap1 != bitmap2) {
				bitmap1.recycle();
			}
			// If the view was queued again during the decode, this result is stale and is dropped;
			// the newer task fills the view.
			if (!taskMap.containsKey(imageView)) {
				loader.handler.post(new FolderImageSetter(this, imageView, bitmap2));
			}else{
				Log.d("kuanzheng", "[mTaskMap.containsKey(imageView)]");
			}


			synchronized (this) {
				if (taskMap.isEmpty()) {
					try {
						waiting = true;
						this.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}
	}
}
