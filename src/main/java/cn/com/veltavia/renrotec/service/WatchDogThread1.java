package cn.com.veltavia.renrotec.service;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.SystemClock;

import cn.com.veltavia.renrotec.applock.EnterGraphicalPasswordActivity;
import cn.com.veltavia.renrotec.applock.EnterTextPasswrodActivity;

import java.util.List;

/**
 * Twin of WatchDogThread for WatchDogService1. It polls the foreground task every 20 ms.
 */
final class WatchDogThread1 extends Thread {

	final WatchDogService1 service;

	WatchDogThread1(WatchDogService1 service) {
		this.service = service;
	}

	public final void run() {
		// Set inside run, so a stop request made before the thread ran is overwritten.
		service.watching = true;
		while (service.watching) {
			SystemClock.sleep(20L);
			List runingTask = service.activityManager.getRunningTasks(1);
			ActivityManager.RunningTaskInfo runingTaskInfo = (ActivityManager.RunningTaskInfo) runingTask.get(0);
			String topPackName = runingTaskInfo.topActivity.getPackageName();
			// Reaching home clears temporary unlocks, so a package must be unlocked again after
			// leaving it.
			if (service.homePackages.contains(topPackName)) {
				service.tempUnlockedPackages.clear();
			}
			// Fires on each poll while a locked, not temporarily unlocked package is on top.
			if (service.lockedPackages.contains(topPackName) && !service.tempUnlockedPackages.contains(topPackName)) {

				// Any value but "text", including unset, selects the graphical password screen.
				if ("text".equals(service.prefs.getString("isTextOrGraphical", ""))) {
					service.lockIntent = new Intent(service.getApplicationContext(), EnterTextPasswrodActivity.class);
				} else {
					service.lockIntent = new Intent(service.getApplicationContext(),
							EnterGraphicalPasswordActivity.class);
				}
				// NEW_TASK is required to start an activity from a non-activity context.
				service.lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.lockIntent.putExtra("packname", topPackName);
				service.startActivity(service.lockIntent);
			}
		}
	}
}
