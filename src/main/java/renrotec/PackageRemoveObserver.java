package renrotec;

import android.content.pm.IPackageDataObserver;

/**
 * Completion callback for freeStorageAndNotify; its arguments are ignored.
 */
class PackageRemoveObserver extends IPackageDataObserver.Stub {


	final StorageFreeTask task;
	PackageRemoveObserver(StorageFreeTask storagefreetask) {
		super();
		task = storagefreetask;
	}

	@Override
	public void onRemoveCompleted(String s, boolean flag) {
	}
}
