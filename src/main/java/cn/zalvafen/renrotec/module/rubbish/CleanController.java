package cn.zalvafen.renrotec.module.rubbish;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 清理选中的垃圾：没有路径的项结束其进程，其余删除文件或目录，报告清掉的字节数
 */
public class CleanController {
	private static CleanController instance;

	public static synchronized CleanController getInstance() {
		if (instance == null) {
			instance = new CleanController();
		}
		return instance;
	}

	public void startClean(Activity activity, final CleanProgressListener listener, List<RubbishItem> systemItems,
			List<RubbishItem> appItems) {
		final ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		final List<RubbishItem> items = new ArrayList<RubbishItem>(systemItems);
		items.addAll(appItems);
		new Thread("RubbishClean") {
			public void run() {
				long cleaned = 0;
				for (RubbishItem item : items) {
					if (item.path == null) {
						am.killBackgroundProcesses(item.name);
						cleaned += item.size;
					} else {
						File file = new File(item.path);
						long size = RubbishManager.sizeOf(file);
						if (delete(file)) {
							cleaned += size;
						}
					}
				}
				listener.onBytesCleaned(cleaned);
				listener.onCleanFinished();
			}
		}.start();
	}

	static boolean delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		return file.delete();
	}
}
