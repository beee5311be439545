/*
 * Watches a content source and, on every change, reloads the service's locked-package set from its
 * database helper before handing the change to the base observer.
 */
package cn.com.veltavia.renrotec.service;

import android.database.ContentObserver;
import android.os.Handler;

final class ServiceDataObserver extends ContentObserver {
	final WatchDogService1 service;

	public ServiceDataObserver(WatchDogService1 service, Handler handler) {
		super(handler);
		this.service = service;
	}

	@Override
	public final void onChange(boolean selfChange) {
		service.lockedPackages = service.dbHelper.getLockedPackages();
		super.onChange(selfChange);
	}

}
