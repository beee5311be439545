package cn.com.veltavia.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On screen on, polling restarts only if watching is false.
 */
final class ScreenOnReceiver1 extends BroadcastReceiver {

	final WatchDogService1 service;

	ScreenOnReceiver1(WatchDogService1 service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		if (!service.watching) {
			service.startWatchThread();
		}

	}

}
