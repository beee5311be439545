/*
 * Binder returned to clients of the watchdog service; each addTempUnlocked call adds one package
 * name to the service's temporary-unlock collection.
 */
package cn.com.veltavia.renrotec.service;

import android.os.Binder;

final class WatchDogBinder extends Binder implements TempUnlockListener {
	final WatchDogService1 service;

	WatchDogBinder(WatchDogService1 service) {
		this.service = service;
	}

	@Override
	public final void addTempUnlocked(String packageName) {
		service.tempUnlockedPackages.add(packageName);
	}
}
