package cn.com.veltavia.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off ends every temporary unlock and stops polling.
 */
final class ScreenOffReceiver extends BroadcastReceiver {

	final WatchDogService service;

	ScreenOffReceiver(WatchDogService service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		service.tempUnlockedPackages.clear();
		service.watching = false;

	}

}
