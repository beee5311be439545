/*
 * Background worker that makes thumbnails for SecretVideoAdapter's grid. Views wait in an ordered
 * map from ImageView to row position. The loop takes the oldest entry and reads that Video from
 * the adapter's list. For hidden videos it decodes the stored thumbnail file; for others it
 * extracts a frame. It then posts the bitmap to the loader's Handler. When the map runs dry it
 * waits on itself until enqueue, holding the same lock, notifies it.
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

final class SecretThumbnailLoaderThread extends Thread {

	/**
	 * One entry per ImageView, so a recycled view keeps only its latest position; insertion order
	 * makes it first in, first out.
	 */
	Map<ImageView, Integer> pendingViews = Collections.synchronizedMap(new LinkedHashMap<ImageView, Integer>());
	private boolean paused;
	final SecretThumbnailLoader loader;

	public SecretThumbnailLoaderThread(SecretThumbnailLoader loader,
			ImageView imageView, int position) {
		super();
		this.loader=loader;
		pendingViews.put(imageView, position);
	}

	public final void enqueue(ImageView imageview, int position) {
        synchronized (this) {
        	  // Removing first moves a re-queued view to the end, since put on an existing key
        	  // keeps its old place: with {A=3, B=5}, enqueue(A, 7) gives {B=5, A=7}.
        	  pendingViews.remove(imageview);
        	  pendingViews.put(imageview, position);
              if(paused){
            	   synchronized (this) {
            		   notify();
            	   }
              }     
        }   
    }

	@Override
	public final void run() {
        try {
            while (!pendingViews.isEmpty()) {//是查看是不是空的，也就是里面没有值
                paused = false;
                try {
                ImageView imageView = pendingViews.keySet().iterator().next();
                int position =pendingViews.remove(imageView); //因为之前已经往里面put 过一个值了，所以一开始不会空
                Bitmap bitmap = null;
                // Reads the adapter's list from this thread; a position past its end throws, is
                // caught below, and that view is skipped.
                Video video=loader.adapter.videos.get(position);
                if(video.getIsHide()){
                	// 加密视频的话，加载缩略图
                	bitmap = BitmapFactory.decodeFile(video.getCurrentNailPath());	
    			    // Scales the decoded file to the MediaConstants size; OPTIONS_RECYCLE_INPUT
    			    // lets the library recycle the full-size decode.
    			    bitmap = ThumbnailUtils.extractThumbnail(bitmap, MediaConstants.thumbnailHeight, MediaConstants.thumbnailWidth,ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }else{
        			// 获取视频缩略图
    				 bitmap = ThumbnailUtils.createVideoThumbnail(video.getCurrentPath(),MediaStore.Video.Thumbnails.MINI_KIND);
                } 
                // Only display image in UI Thread,Using handler here
                if(!pendingViews.containsKey(imageView)){
                	 // Reached only when the view was not queued again during the load; otherwise
                	 // its newer position is served later and this bitmap is dropped.
                	 loader.handler.post(new SecretBitmapUpdater(this, imageView, bitmap));
                }else{
                	 Log.d("VideoGridViewSecretAdapter","[mTaskMap.containsKey(imageView)]");
                }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (pendingViews.isEmpty()) { //判断是不是空的，空的话就暂停
                    try {
                        synchronized (this) {
                            paused = true;
                            // Sleeps until enqueue wakes it, or the loader's stop at the screen's
                            // destroy. If the queue is still empty when it wakes, the loop and the
                            // thread end.
                            if (pendingViews.isEmpty()) {
                                wait(); //hold loading thread until notified
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
