package mobile.security.optimize.api;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

/*
 * 请求系统获取应用信息，回调,由于异步关系所以回调处理数据
 */
public class PackageStatsObserv extends IPackageStatsObserver.Stub{
	private MobileSpeedEntry entry ;
	
	public PackageStatsObserv(MobileSpeedEntry entry){
		this.entry = entry;
	}
	@Override
	public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
		if(!succeeded) return ;
		synchronized (entry) {
			entry.setAppSize(stats.codeSize);
			entry.setCacheSize(stats.cacheSize);
			entry.notifyAll();
		}
	}
	
}
