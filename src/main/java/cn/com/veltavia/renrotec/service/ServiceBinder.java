package cn.com.veltavia.renrotec.service;

import android.os.Binder;
import android.util.Log;

/**
 * Exempts pkgName until the next home screen or screen off. Duplicates are allowed.
 */
final class ServiceBinder extends Binder implements TempUnlockListener {

	final WatchDogService service;

	ServiceBinder(WatchDogService service) {
		this.service = service;
	}

	public final void addTempUnlocked(String pkgName) {
		Log.i("WatchDogService", "tempStopProtecet:add");
		service.tempUnlockedPackages.add(pkgName);

	}

}
