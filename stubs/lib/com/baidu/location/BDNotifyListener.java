/*
 * Stand-in for the Baidu location SDK (com.baidu.location.BDNotifyListener), which no Maven
 * registry serves. Subclasses get onNotify(location, distance) when a watched point is reached.
 */
package com.baidu.location;

public abstract class BDNotifyListener {

	public void onNotify(BDLocation location, float distance) {
	}
}
