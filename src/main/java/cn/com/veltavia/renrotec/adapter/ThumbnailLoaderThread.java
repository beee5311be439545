/*
 * Worker that makes thumbnails for VideoGridAdapter's grid. It drains an ordered map from
 * ImageView to row position, oldest first. It builds each bitmap from the Video at that position
 * in the adapter's list and posts it to the loader's Handler for display. Once the map is empty it
 * waits on itself until enqueue, which takes the same lock, adds work and notifies.
 */
package cn.com.veltavia.renrotec.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.bean.Video;
import cn.com.veltavia.renrotec.file.MediaConstants;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class ThumbnailLoaderThread extends Thread {

	/**
	 * Keyed by view, so each recycled ImageView has at most one pending position, the latest.
	 */
	Map<ImageView, Integer> pendingViews = Collections
			.synchronizedMap(new LinkedHashMap<ImageView, Integer>());
	private boolean paused;
	final ThumbnailLoader loader;

	public ThumbnailLoaderThread(ThumbnailLoader loader,
			ImageView imageView, int position) {
		super();
		this.loader = loader;
		pendingViews.put(imageView, position);
	}

	public final void enqueue(ImageView imageview, int position) {
		synchronized (this) {
			// Remove then put moves the view to the end of the order: {A=3, B=5} plus (A, 7) gives
			// {B=5, A=7}.
			pendingViews.remove(imageview);
			pendingViews.put(imageview, position);
			if (paused) {
				synchronized (this) {
					notify();
				}
			}
		}
	}

	@Override
	public final void run() {
		try {
			while (!pendingViews.isEmpty()) {// 是查看是不是空的，也就是里面没有值
				paused = false;
				ImageView imageView = pendingViews.keySet().iterator().next();
				int position = pendingViews.remove(imageView); // 因为之前已经往里面put
																// 过一个值了，所以一开始不会空
				Bitmap bitmap = null;
				// Only the load is guarded here; a bad position or unreadable file is logged and
				// the loop goes on.
				try {
				Video video = loader.adapter.videos.get(position);
				if (video.getIsHide()) {
					// 加密视频的话，加载缩略图
					bitmap = BitmapFactory.decodeFile(video.getCurrentNailPath());
					bitmap = ThumbnailUtils.extractThumbnail(bitmap, MediaConstants.thumbnailHeight, MediaConstants.thumbnailWidth, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);					
				} else {
					// 获取视频缩略图
					bitmap = ThumbnailUtils.createVideoThumbnail(video.getCurrentPath(), MediaStore.Video.Thumbnails.MINI_KIND);
				}
				// Only display image in UI Thread,Using handler here
				if(!pendingViews.containsKey(imageView)){
					// Skipped when the view was queued again during the load, so only its newest
					// position's bitmap is shown.
					loader.handler.post(new BitmapUpdater(this, imageView, bitmap));
				}else{
					Log.d("VideoGridViewAdapter", "[mTaskMap.containsKey(imageView)]");
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The empty check and the wait share enqueue's lock, so work added between them
				// cannot be missed.
				synchronized (this) {
				if (pendingViews.isEmpty()) { // 判断是不是空的，空的话就暂停
					try {
						paused = true;
							// Sleeps until enqueue sees paused and notifies, or until the loader's
							// stop interrupts it at the screen's destroy, which ends the loop.
							wait(); // hold loading thread until notified
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
