package cn.zalvafen.renrotec.module.rubbish;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾扫描：后台进程、存储卡上各软件的缓存目录、安装包和大文件，在后台线程里进行
 */
public class RubbishManager {
	/** 大于此值的文件算大文件 */
	static final long BIG_FILE = 10L * 1024 * 1024;
	/** 目录最多往下找几层 */
	static final int MAX_DEPTH = 6;

	private volatile boolean paused;
	private RubbishScanListener listener;
	private final List<RubbishItem> processes = new ArrayList<RubbishItem>();
	private final List<RubbishItem> caches = new ArrayList<RubbishItem>();
	private final List<RubbishItem> apks = new ArrayList<RubbishItem>();
	private final List<RubbishItem> files = new ArrayList<RubbishItem>();

	public void startScanning(RubbishScanListener scanListener, Context context) {
		this.listener = scanListener;
		paused = false;
		final Context ctx = context.getApplicationContext();
		new Thread("RubbishScan") {
			public void run() {
				scan(ctx);
			}
		}.start();
	}

	public void pauseScanning(Context context) {
		paused = true;
	}

	private void scan(Context context) {
		listener.onStart();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = context.getPackageManager();
		List<ActivityManager.RunningAppProcessInfo> running = am.getRunningAppProcesses();
		if (running != null) {
			for (ActivityManager.RunningAppProcessInfo info : running) {
				if (paused) {
					break;
				}
				if (info.processName.equals(context.getPackageName())) {
					continue;
				}
				RubbishItem item = new RubbishItem();
				item.type = 1;
				item.name = info.processName;
				try {
					item.icon = pm.getApplicationIcon(info.processName);
				} catch (PackageManager.NameNotFoundException e) {
					// 没有对应软件的进程不带图标
				}
				found(item, processes);
			}
		}
		File root = Environment.getExternalStorageDirectory();
		File[] dataDirs = new File(root, "Android/data").listFiles();
		if (dataDirs != null) {
			for (File dir : dataDirs) {
				File cache = new File(dir, "cache");
				long size = sizeOf(cache);
				if (!paused && size > 0) {
					RubbishItem item = new RubbishItem();
					item.type = 2;
					item.name = dir.getName();
					item.path = cache.getAbsolutePath();
					item.size = size;
					found(item, caches);
				}
			}
		}
		walk(root, 0);
		if (paused) {
			listener.onPause();
			return;
		}
		listener.onListReady(processes);
		listener.onAppsCollected(caches);
		listener.onFilesCollected(files);
		listener.onApksCollected(apks);
	}

	private void walk(File dir, int depth) {
		File[] children = dir.listFiles();
		if (children == null || depth > MAX_DEPTH) {
			return;
		}
		for (File file : children) {
			if (paused) {
				return;
			}
			if (file.isDirectory()) {
				walk(file, depth + 1);
			} else if (file.getName().toLowerCase().endsWith(".apk")) {
				found(fileItem(file, 3), apks);
			} else if (file.length() >= BIG_FILE) {
				found(fileItem(file, 4), files);
			}
		}
	}

	private static RubbishItem fileItem(File file, int type) {
		RubbishItem item = new RubbishItem();
		item.type = type;
		item.name = file.getName();
		item.path = file.getAbsolutePath();
		item.size = file.length();
		// 大文件要用户自己勾选
		item.defaultSelected = type != 4;
		return item;
	}

	private void found(RubbishItem item, List<RubbishItem> list) {
		list.add(item);
		listener.onItemFound(item);
	}

	static long sizeOf(File file) {
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += sizeOf(child);
			}
		}
		return size;
	}
}
