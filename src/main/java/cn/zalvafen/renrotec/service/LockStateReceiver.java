/*
 * Broadcast receiver that refreshes LockService's per-app traffic list according to the network
 * type the cloud service reports. includeSystemApps carries a flag from one broadcast to the next.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LockStateReceiver extends BroadcastReceiver {

	final LockService lockService;

	LockStateReceiver(LockService parent) {
		super();
		lockService = parent;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// For type 0, an empty list is loaded from scratch and a non-empty one is updated, and the
		// flag is then set. Because of the flag, the first broadcast of any other type does one
		// more update before clearing it.
		if (lockService.cloudService.getNetworkType() == 0) {
			if (lockService.appTraffics.size() == 0) {
				lockService.appTraffics = lockService.trafficReader.getTrafficList();
			} else {
				lockService.appTraffics = lockService.trafficReader
						.updateTrafficList(lockService.appTraffics,
								lockService.includeSystemApps);
			}
			lockService.includeSystemApps = true;
		} else {
			if (lockService.includeSystemApps) {
				lockService.appTraffics = lockService.trafficReader
						.updateTrafficList(lockService.appTraffics,
								lockService.includeSystemApps);
			}
			lockService.includeSystemApps = false;
		}
	}

}
