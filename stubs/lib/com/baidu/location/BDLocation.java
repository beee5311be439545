/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), which no Maven registry
 * serves. One fix as LocationClient reports it. Coordinates are the host's WGS-84 values
 * (no bd09ll offset is applied).
 */
package com.baidu.location;

public class BDLocation {

	/** GPS 定位结果 */
	public static final int TypeGpsLocation = 61;
	/** 定位失败（没有可用的定位来源） */
	public static final int TypeCriteriaException = 62;
	/** 网络定位结果 */
	public static final int TypeNetWorkLocation = 161;

	private final int locType;
	private final double latitude;
	private final double longitude;
	String addrStr;
	String city;

	BDLocation(int locType, double latitude, double longitude) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** 详细地址，解析不到时为 null */
	public String getAddrStr() {
		return addrStr;
	}

	/** 所在城市，如 "北京市"，解析不到时为 null */
	public String getCity() {
		return city;
	}
}
