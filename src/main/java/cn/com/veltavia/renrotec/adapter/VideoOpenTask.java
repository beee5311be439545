/*
 * Copies a stored video into the temp folder under the app root and opens it with a video intent,
 * all on a background thread. It posts message 4 to the adapter's handler before copying and
 * message 5 after. It shares the adapter's reloading flag, so a cancel that sets the flag during
 * the copy stops the video from being opened.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.Intent;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.Video;
import cn.com.veltavia.renrotec.file.FileIntents;
import cn.com.veltavia.renrotec.file.FileUtils;

import java.io.File;

final class VideoOpenTask implements Runnable {
	private final Video video;
    final VideoClickListener2 clickListener;

    VideoOpenTask(VideoClickListener2 clickListener, Video video) {
        this.clickListener = clickListener;
    	this.video = video;
    }

    @Override
    public final void run() {
        // 取消按钮调用startReload()置true中止打开，这里开始时先清掉上次的取消
        clickListener.holder.adapter.reloading = false;
        clickListener.holder.adapter.handler
        .sendEmptyMessage(4);
        String videoFilePath = video.getCurrentPath();
        
        // 拷贝加密文件到临时文件
	    File tempDir = new File(SecretApplication.rootDir+"/tempfile");
	    // mkdir creates only the last folder, so rootDir must already exist.
	    if (!tempDir.exists()) {
	        tempDir.mkdir();
	    }
        // The temp copy is named by display name; any earlier file with that name is removed, so
        // the video is copied again each time.
        File tempFile = new File(tempDir, video.displayName);
        tempFile.delete();
        if (!tempFile.exists()) {
            FileUtils.copyFileEncrypted(new File(videoFilePath), tempFile);
        }
	    
        // The flag is read only once, after the copy, so a cancel during the copy still lets the
        // copy finish; message 5 and the viewer are then both skipped.
        if (!clickListener.holder.adapter.reloading) {
            clickListener.holder.adapter.handler.sendEmptyMessage(5);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (video.getData().toLowerCase().endsWith(".mp4") || video.getData().toLowerCase().endsWith(".3gp")
        			|| video.getData().toLowerCase().endsWith(".mov")) {
        	} else if (video.getData().toLowerCase().endsWith(".wmv")) {
        	}
            // 打开临时文件
	        clickListener.holder.adapter.context.startActivity(FileIntents.getVideoFileIntent(tempFile.getPath()));
        }
    }
}
