/*
 * Polls the top task about once a second while running is true, loading the locked programs at
 * start. A locked package not in the whitelist gets the shared start intent with its name as
 * "packname". Having home on top empties the whitelist.
 */
package cn.zalvafen.renrotec.service;

class WatchDogThread extends Thread
{
	final WatchDogService service;

	WatchDogThread(WatchDogService s)
	{
		service = s;
	}

	public void run()
	{
		service.lockedApps = service.lockProgramDao.getLockedPrograms();
		service.running = true;
		while (service.running)
		{
			if (service.isHomeOnTop())
				service.whiteList.clear();
			else if (service.running == false)
				service.startWatchThread();
			String packageName = service.activityManager.getRunningTasks(1).get(0).topActivity
					.getPackageName();
			if (service.lockedApps.contains(packageName))
			{
				// already unlocked apps are checked again right away
				if (service.whiteList.contains(packageName))
					continue;
				WatchDogService.startIntent.putExtra("packname", packageName);
				service.startActivity(WatchDogService.startIntent);
			}
			try
			{
				Thread.sleep(1000L);
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
