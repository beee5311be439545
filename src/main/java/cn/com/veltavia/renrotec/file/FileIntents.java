package cn.com.veltavia.renrotec.file;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 按文件类型生成打开文件的Intent
 */
public class FileIntents {

	/** 按扩展名确定类型，未知类型交给系统选择 */
	public static Intent createOpenIntent(String path) {
		File file = new File(path);
		String name = file.getName();
		String ext = "";
		int dot = name.lastIndexOf('.');
		if (dot >= 0) {
			ext = name.substring(dot + 1).toLowerCase();
		}
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		if (type == null) {
			type = "*/*";
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type);
		return intent;
	}

	/** 用视频播放器打开 */
	public static Intent getVideoFileIntent(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("oneshot", 0);
		intent.putExtra("configchange", 0);
		intent.setDataAndType(Uri.fromFile(new File(path)), "video/*");
		return intent;
	}
}
