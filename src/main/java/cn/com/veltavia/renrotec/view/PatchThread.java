/*
 * Off the main thread, combines the installed package's source file with the downloaded patch into
 * a new package. It reports the outcome to the updater's downloadHandler: 0 on success, -1 when
 * patching returns nonzero, and -9999 when the installed source path is empty.
 */
package cn.com.veltavia.renrotec.view;

import android.text.TextUtils;

import com.cundong.utils.PatchUtils;

import cn.com.veltavia.renrotec.util.FilePaths;
import cn.com.veltavia.renrotec.util.PackageUtils;

/**
 * 增量升级过程线程
 *
 */
final class PatchThread extends Thread {
	PatchThread(ApkUpdater apkUpdater) {
		this.updater = apkUpdater;
	}

	@Override
	public final void run() {
		String oldApk = PackageUtils.getPackageSourceDir(updater.context,
				"cn.com.veltavia.renrotec");
		if (!TextUtils.isEmpty(oldApk)) {
			int ret = PatchUtils.patch(oldApk, FilePaths.composedApkPath, FilePaths.patchPath);
			if (ret == 0) {
				updater.downloadHandler.sendEmptyMessage(0);
			} else {
				updater.downloadHandler.sendEmptyMessage(-1);
			}
		} else {
			updater.downloadHandler.sendEmptyMessage(-9999);
		}
	}

	final ApkUpdater updater;
}
