/*
 * Reloads the locked-program list from the DAO, so WatchDogThread sees changes on its next pass
 * without being restarted.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WhitelistRefreshReceiver extends BroadcastReceiver
{
	final WatchDogService service;

	WhitelistRefreshReceiver(WatchDogService s)
	{
		service = s;
	}

	public void onReceive(Context context, Intent intent)
	{
		service.lockedApps = service.lockProgramDao.getLockedPrograms();
	}
}
