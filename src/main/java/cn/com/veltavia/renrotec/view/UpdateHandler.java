/*
 * Receives the download task's results and, whatever the code, first closes the download progress
 * dialog. On success in patch mode, it checks that the target package is installed and the patch
 * file exists, then starts patching. In full mode, it verifies the downloaded package's signature
 * against the installed app, opens the system installer and ends this process. Code 3 shows a
 * failure toast; other codes only close the dialog.
 */
package cn.com.veltavia.renrotec.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.veltavia.renrotec.download.DeviceUtils;
import cn.com.veltavia.renrotec.util.FilePaths;
import cn.com.veltavia.renrotec.util.SignatureReader;
import cn.com.veltavia.renrotec.util.ToastUtil;

import java.io.File;

/**
 * 增量升级更新处理器
 *
 */
final class UpdateHandler extends Handler {
	UpdateHandler(ApkUpdater apkUpdater) {
		this.updater = apkUpdater;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (updater.downloadDialog != null && updater.downloadDialog.isShowing()) {
			// Done before the switch so that the dialog also closes for cancellation code 2.
			updater.downloadDialog.cancel();
		}
		switch (msg.what) {
		case 0:
			// 增量升级，校验后合成新安装包
			if (updater.incrementalUpdate){
				File file = new File(FilePaths.patchPath);
				if (!DeviceUtils.isPackageInstalled(updater.context, "cn.com.veltavia.renrotec")) {
					ToastUtil.showToast(updater.context, "天翼卫士未安装！");
				} else if (!file.exists()) {
					ToastUtil.showToast(updater.context, "找不到差分文件！");
				} else {
					updater.waitDialog.show();
					// The wait dialog stays up until UpdateResultHandler receives the patch
					// outcome.
					new PatchThread(updater).start();
				}
			} else {
				// 安装下载的完整安装包
				File file = new File(FilePaths.baseDir, "tyws_new.apk");
				if (!matchesInstalledSignature(file.getPath())) {
					ToastUtil.showToast(updater.context, "安装包签名不一致！");
					break;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((Activity) updater.context).startActivityForResult(intent, 1000);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			break;
		case 3:
			Toast.makeText(updater.context, "下载失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}

	/**
	 * Compares only the installed app's first signature. An unreadable file, a missing package or
	 * an empty signature list gives false.
	 */
	private boolean matchesInstalledSignature(String apkPath) {
		String apkSignature = SignatureReader.readSignature(apkPath);
		if (TextUtils.isEmpty(apkSignature)) {
			return false;
		}
		try {
			PackageInfo info = updater.context.getPackageManager().getPackageInfo(
					"cn.com.veltavia.renrotec", PackageManager.GET_SIGNATURES);
			if (info.signatures == null || info.signatures.length == 0) {
				return false;
			}
			return apkSignature.equals(info.signatures[0].toCharsString());
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	final ApkUpdater updater;
}
