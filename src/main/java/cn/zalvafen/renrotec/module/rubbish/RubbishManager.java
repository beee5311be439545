package cn.zalvafen.renrotec.module.rubbish;

import android.content.Context;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 垃圾扫描：在后台线程上扫描存储卡上的卸载残留（Android/data 下已卸载应用的目录）、安装包和大文件，
 * 再通过系统接口读取各应用的缓存大小。每找到一项调用 onItemFound，每类扫完后在主线程上交出整类列表。
 */
public class RubbishManager {

	/** 大文件的下限：10 MB */
	static final long BIG_FILE_SIZE = 10L * 1024 * 1024;

	volatile boolean paused;
	RubbishScanListener listener;
	PackageManager packageManager;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public void startScanning(RubbishScanListener listener, Context context) {
		this.listener = listener;
		this.packageManager = context.getApplicationContext().getPackageManager();
		paused = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				scan();
			}
		}).start();
	}

	/**
	 * 停止扫描：之后不再回调扫描结果，只回调 onPause。
	 */
	public void pauseScanning(Context context) {
		paused = true;
		if (listener != null) {
			listener.onPause();
		}
	}

	void scan() {
		listener.onStart();
		File root = Environment.getExternalStorageDirectory();
		List<RubbishItem> leftovers = new ArrayList<RubbishItem>();
		List<RubbishItem> apks = new ArrayList<RubbishItem>();
		List<RubbishItem> bigFiles = new ArrayList<RubbishItem>();
		Set<String> leftoverPaths = new HashSet<String>();

		File[] dataDirs = new File(root, "Android/data").listFiles();
		if (dataDirs != null) {
			for (File dir : dataDirs) {
				if (dir.isDirectory() && !isInstalled(dir.getName())) {
					leftoverPaths.add(dir.getPath());
					found(leftovers, dir.getName(), dir.getPath(), 2, sizeOf(dir));
				}
			}
		}
		walk(root, leftoverPaths, apks, bigFiles);
		deliver(2, leftovers);
		deliver(3, apks);
		deliver(4, bigFiles);
		if (!paused) {
			scanCaches();
		}
	}

	private void walk(File dir, Set<String> skipped, List<RubbishItem> apks, List<RubbishItem> bigFiles) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (paused) {
				return;
			}
			if (file.isDirectory()) {
				if (!file.isHidden() && !skipped.contains(file.getPath())) {
					walk(file, skipped, apks, bigFiles);
				}
			} else if (file.getName().toLowerCase().endsWith(".apk")) {
				found(apks, file.getName(), file.getPath(), 3, file.length());
			} else if (file.length() >= BIG_FILE_SIZE) {
				found(bigFiles, file.getName(), file.getPath(), 4, file.length());
			}
		}
	}

	private void scanCaches() {
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);
		CacheStatsObserver observer = new CacheStatsObserver(this, packages.size());
		try {
			// getPackageSizeInfo 是隐藏接口，只能反射调用
			Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
			for (PackageInfo info : packages) {
				method.invoke(packageManager, info.packageName, observer);
			}
		} catch (Exception e) {
			Log.e("RubbishManager", "读取应用缓存失败", e);
			deliver(1, new ArrayList<RubbishItem>());
		}
	}

	/**
	 * 文件类的垃圾默认不勾选，应用缓存默认勾选。
	 */
	final RubbishItem found(List<RubbishItem> list, String name, String path, int type, long size) {
		RubbishItem item = new RubbishItem();
		item.name = name;
		item.path = path;
		item.type = type;
		item.size = size;
		item.cleanable = path == null;
		item.defaultSelected = true;
		list.add(item);
		if (!paused) {
			listener.onItemFound(item);
		}
		return item;
	}

	final void deliver(final int type, final List<RubbishItem> list) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (paused) {
					return;
				}
				switch (type) {
				case 1:
					listener.onListReady(list);
					break;
				case 2:
					listener.onAppsCollected(list);
					break;
				case 3:
					listener.onApksCollected(list);
					break;
				case 4:
					listener.onFilesCollected(list);
					break;
				}
			}
		});
	}

	private boolean isInstalled(String packageName) {
		try {
			packageManager.getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	static long sizeOf(File file) {
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0L;
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				size += sizeOf(child);
			}
		}
		return size;
	}
}
