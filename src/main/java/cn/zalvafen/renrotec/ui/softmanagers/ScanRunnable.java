/*
 * Runs the APK scan off the UI thread. SoftManagerApi is given the fragment's storagePaths, and
 * the fragment is passed as its second argument; as a SoftEntryListener, the fragment can then
 * receive results through onEntry.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import cn.zalvafen.renrotec.module.softmanager.SoftManagerApi;

class ScanRunnable implements Runnable {

	final SoftUninstallFragment fragment;

	ScanRunnable(SoftUninstallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		new SoftManagerApi(fragment.getActivity(), fragment)
				.scanApkPaths(fragment.getActivity(), fragment.storagePaths);
	}

}
