/*
 * Empties the whitelist and sets running to false, which ends the WatchDogThread loop at its next
 * condition check.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WatchDogResetReceiver extends BroadcastReceiver
{
	final WatchDogService service;

	WatchDogResetReceiver(WatchDogService s)
	{
		service = s;
	}

	public void onReceive(Context context, Intent intent)
	{
		service.whiteList.clear();
		service.running = false;
	}
}
