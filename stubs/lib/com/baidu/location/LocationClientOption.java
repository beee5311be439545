/*
 * Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption), which no Maven
 * registry serves. Holds the request settings that LocationClient applies to the host's
 * LocationManager.
 */
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	String addrType = "";
	int scanSpan;
	int priority;
	boolean cacheDisabled;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** 坐标照主机原样报告，不做转换 */
	public void setCoorType(String coorType) {
	}

	public void setServiceName(String serviceName) {
	}

	/** 主机的定位没有 POI */
	public void setPoiExtraInfo(boolean poiExtraInfo) {
	}

	/** "all" 时附带地址 */
	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	/** 连续定位的间隔（毫秒），小于 1000 时只定位一次 */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	/** 1 GPS 优先，2 网络优先 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setPoiNumber(int poiNumber) {
	}

	/** true 时不报告系统缓存的旧位置 */
	public void disableCache(boolean disable) {
		this.cacheDisabled = disable;
	}
}
