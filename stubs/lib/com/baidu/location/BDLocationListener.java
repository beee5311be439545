/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener), which no Maven
 * registry serves. Receives the fixes that LocationClient reports.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
