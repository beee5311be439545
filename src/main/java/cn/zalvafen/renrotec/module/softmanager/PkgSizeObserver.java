/*
 * Receives the package-stats callback that SoftManagerApi.fetchPackageSize starts. On success it
 * stores the sum of the cache, data and code sizes in the entry, wakes the thread waiting on that
 * entry and passes the entry to the API's listener. On failure nothing is notified, so the waiter
 * runs to its timeout.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

/**
 * <pre>
 * observer model
 * </pre>
 */
public class PkgSizeObserver extends
IPackageStatsObserver.Stub {
	SoftEntry entry;
	final SoftManagerApi api;
	
	public PkgSizeObserver(SoftManagerApi api, SoftEntry entry) {
		this.api = api;
		this.entry = entry;
	}


	@Override
	public synchronized void onGetStatsCompleted(
			PackageStats param,
			boolean succedeed) {
		if (succedeed) {
			synchronized (entry) {
				entry.size = param.cacheSize
						+ param.dataSize
						+ param.codeSize;
				entry.notifyAll();
				api.listener.onEntry(entry);
			}

		}
	}
}
