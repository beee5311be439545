/*
 * Background worker that fills queued grid cells with media thumbnails. Each task maps an
 * ImageView to a position in the adapter's medias list. For each task the thread tries the stored
 * thumbnail file first and then a sampled decode of the media file itself. It posts the result to
 * the loader's handler unless the view was requeued meanwhile. An empty queue makes the thread
 * wait on itself until addTask notifies it, and it ends when a wake-up or interrupt finds nothing
 * queued.
 */
package cn.com.veltavia.renrotec.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.bean.Media;
import cn.com.veltavia.renrotec.file.MediaConstants;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class GridLoaderThread extends Thread {

	final GridImageLoader	loader;
	Map<ImageView, Integer>	taskMap	= Collections.synchronizedMap(new LinkedHashMap<ImageView, Integer>());
	private boolean			waiting;

	public GridLoaderThread(GridImageLoader loader, ImageView view, int position) {
		super();
		this.loader = loader;
		taskMap.put(view, position);
	}

	public void addTask(ImageView view, int position) {
		synchronized (this) {
			// Remove-then-put moves a re-requested view to the back of the queue with its newest
			// position.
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
			final Media media = loader.adapter.medias.get(position);
			// The nail file is decoded at full size. A missing or unreadable file makes decodeFile
			// return null and extractThumbnail return null, which triggers the sampled decode
			// below.
			Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(media.getCurrentNailPath()), MediaConstants.thumbnailHeight, MediaConstants.thumbnailWidth, 2);
			if (bitmap == null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(media.getCurrentPath(), options);
				options.inJustDecodeBounds = false;
				int w = options.outWidth;
				int h = options.outHeight;
				// For a 1000x800 image and a 100x100 thumbnail this is min(10, 8) = 8. A smaller
				// image yields 0 and falls back to 1.
				int sampleSize = Math.min(w / MediaConstants.thumbnailWidth, h / MediaConstants.thumbnailHeight);
				options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
				Bitmap bitmap1 = BitmapFactory.decodeFile(media.getCurrentPath(), options);
				bitmap = ThumbnailUtils.extractThumbnail(bitmap1, MediaConstants.thumbnailHeight, MediaConstants.thumbnailWidth, 2);
				if (bitmap1 != null && bitmap1 != bitmap) {
					bitmap1.recycle();
				}
			}
			// A view queued again during the decode would get a stale picture, so only the newer
			// task will fill it.
			if (!taskMap.containsKey(imageView)) {
				loader.handler.post(new GridImageSetter(this, imageView, bitmap));
			} else {
				Log.d("PictureGridViewAdapter", "[mTaskMap.containsKey(imageView)]");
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
