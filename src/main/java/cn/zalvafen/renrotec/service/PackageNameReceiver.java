/*
 * Adds the "packegename" extra to whiteList, which WatchDogThread checks to skip starting the
 * watchdog intent for that package.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PackageNameReceiver extends BroadcastReceiver
{
	final WatchDogService service;

	PackageNameReceiver(WatchDogService s)
	{
		service = s;
	}

	public void onReceive(Context context, Intent intent)
	{
		String packageName = intent.getStringExtra("packegename");
		service.whiteList.add(packageName);
	}
}
