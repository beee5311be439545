/*
 * Binder callback passed to freeStorageAndNotify. onRemoveCompleted ignores its arguments, so
 * StorageFreeTask reports without waiting for the free to end.
 */
package renrotec;

import android.content.pm.IPackageDataObserver;

class PackageRemoveObserver extends IPackageDataObserver.Stub {


	final StorageFreeTask task;
	PackageRemoveObserver(StorageFreeTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onRemoveCompleted(String s, boolean flag) {
	}
}
