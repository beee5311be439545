/*
 * Starts the watch thread again only when running is false, so this broadcast can resume a stopped
 * watchdog.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WatchDogRestartReceiver extends BroadcastReceiver
{
	final WatchDogService service;

	WatchDogRestartReceiver(WatchDogService s)
	{
		service = s;
	}

	public void onReceive(Context context, Intent intent)
	{
		if (service.running == false)
			service.startWatchThread();
	}
}
