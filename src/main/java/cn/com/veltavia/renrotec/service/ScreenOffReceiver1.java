package cn.com.veltavia.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off ends every temporary unlock and stops the WatchDogService1 polling thread.
 */
final class ScreenOffReceiver1 extends BroadcastReceiver {

	final WatchDogService1 service;

	ScreenOffReceiver1(WatchDogService1 service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		service.tempUnlockedPackages.clear();
		service.watching = false;

	}

}
