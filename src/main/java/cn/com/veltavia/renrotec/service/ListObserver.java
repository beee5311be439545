package cn.com.veltavia.renrotec.service;

import android.database.ContentObserver;
import android.os.Handler;

import cn.com.veltavia.renrotec.db.DbHelper;

/**
 * Replaces the locked list on any change under lockedPackagesUri. It runs on the given handler's
 * thread.
 */
final class ListObserver extends ContentObserver {

	final WatchDogService service;

	public ListObserver(WatchDogService service, Handler handler) {
		super(handler);
		this.service = service;
	}

	public final void onChange(boolean selfChange) {
		service.lockedPackages = DbHelper.getLockedPackages();
		super.onChange(selfChange);
	}
}
