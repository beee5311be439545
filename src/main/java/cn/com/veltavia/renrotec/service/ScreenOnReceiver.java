package cn.com.veltavia.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On screen on, polling restarts only if watching is false.
 */
final class ScreenOnReceiver extends BroadcastReceiver {

	final WatchDogService service;

	ScreenOnReceiver(WatchDogService service) {
		this.service = service;
	}

	public final void onReceive(Context context, Intent intent) {
		if (!service.watching) {
			service.startWatchThread();
		}

	}

}
