package mobile.security.optimize.api;

import android.app.ActivityManager;

import java.util.List;

import mobile.security.softmanager.AppEntry;

/**
 * 描述:手机加速
 */
public class MobileSpeedEntry extends AppEntry {
	private String itemName;// 应用品牌
	private int pid;// 应用进程
	private long memorySize;// 内存大小
	private long cacheSize;// 缓存大小
	private long activeSince;
	private int importance;
	private int autoBootStatus;
	private List<ActivityManager.RunningServiceInfo> services;

	public long getActiveSince() {
		return activeSince;
	}

	public void setActiveSince(long activeSince) {
		this.activeSince = activeSince;
	}

	public int getImportance() {
		return importance;
	}

	public void setImportance(int importance) {
		this.importance = importance;
	}

	public List<ActivityManager.RunningServiceInfo> getServices() {
		return services;
	}

	public void setServices(
			List<ActivityManager.RunningServiceInfo> services) {
		this.services = services;
	}

	public int getAutoBootStatus() {
		return autoBootStatus;
	}

	public void setAutoBootStatus(int autoBootStatus) {
		this.autoBootStatus = autoBootStatus;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public long getMemorySize() {
		return memorySize;
	}

	public void setMemorySize(long memorySize) {
		this.memorySize = memorySize;
	}

	public long getCacheSize() {
		return cacheSize;
	}

	public void setCacheSize(long cacheSize) {
		this.cacheSize = cacheSize;
	}



}
