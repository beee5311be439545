package cn.zalvafen.renrotec.module.rubbish;

import android.app.Activity;
import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 清理选中的垃圾：文件类删除其路径，应用缓存交给系统清理。在后台线程上运行，结束时报告清理掉的字节数。
 */
public class CleanController {

	private static CleanController instance;

	public static synchronized CleanController getInstance() {
		if (instance == null) {
			instance = new CleanController();
		}
		return instance;
	}

	/**
	 * 两个列表里勾选着的项都会清理，同一项只算一次。
	 */
	public void startClean(Activity activity, final CleanProgressListener listener,
			List<RubbishItem> systemItems, List<RubbishItem> appItems) {
		final Context context = activity.getApplicationContext();
		final List<RubbishItem> items = new ArrayList<RubbishItem>();
		List<RubbishItem> all = new ArrayList<RubbishItem>(systemItems);
		all.addAll(appItems);
		for (RubbishItem item : all) {
			if (item.cleanable && !items.contains(item)) {
				items.add(item);
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				long cleaned = 0L;
				long cacheBytes = 0L;
				boolean caches = false;
				for (RubbishItem item : items) {
					if (item.path == null) {
						caches = true;
						cacheBytes += item.size;
					} else {
						cleaned += delete(new File(item.path));
					}
				}
				if (caches && requestFreeAppCaches(context)) {
					cleaned += cacheBytes;
				}
				listener.onBytesCleaned(cleaned);
				listener.onCleanFinished();
			}
		}).start();
	}

	/**
	 * 删除文件或整个目录，返回删掉的文件字节数。
	 */
	static long delete(File file) {
		long size = 0L;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += delete(child);
			}
		}
		long length = file.isFile() ? file.length() : 0L;
		if (file.delete()) {
			size += length;
		}
		return size;
	}

	/**
	 * 向系统申请几乎整个数据分区的空间，系统会为此清掉所有应用的缓存。
	 */
	static void freeAppCaches(Context context) {
		requestFreeAppCaches(context);
	}

	private static boolean requestFreeAppCaches(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			Method method = pm.getClass().getMethod("freeStorageAndNotify", Long.TYPE, IPackageDataObserver.class);
			StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
			method.invoke(pm, (long) stat.getBlockSize() * stat.getBlockCount() - 1L, null);
			return true;
		} catch (Exception e) {
			Log.e("CleanController", "清理应用缓存失败", e);
			return false;
		}
	}
}
