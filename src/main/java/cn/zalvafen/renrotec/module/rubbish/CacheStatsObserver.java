package cn.zalvafen.renrotec.module.rubbish;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集各应用的缓存大小；所有应用都回报后交出应用缓存列表。
 */
class CacheStatsObserver extends IPackageStatsObserver.Stub {

	final RubbishManager manager;
	private final int total;
	private int count;
	private List<RubbishItem> items = new ArrayList<RubbishItem>();

	CacheStatsObserver(RubbishManager manager, int total) {
		this.manager = manager;
		this.total = total;
	}

	@Override
	public synchronized void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
		count++;
		if (succeeded && stats != null && stats.cacheSize > 0) {
			String label = stats.packageName;
			ApplicationInfo info = null;
			try {
				info = manager.packageManager.getApplicationInfo(stats.packageName, 0);
				label = info.loadLabel(manager.packageManager).toString();
			} catch (Exception e) {
			}
			RubbishItem item = manager.found(items, label, null, 1, stats.cacheSize);
			if (info != null) {
				item.icon = info.loadIcon(manager.packageManager);
			}
		}
		if (count == total) {
			manager.deliver(1, items);
		}
	}
}
