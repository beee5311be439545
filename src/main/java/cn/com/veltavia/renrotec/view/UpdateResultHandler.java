/*
 * Reacts to patch results posted by PatchThread and first closes the wait dialog. A missing source
 * package, a patch failure or a signature mismatch shows a toast and a non-cancelable dialog
 * offering a full-package download through AltUpdateDialogListener. When the composed package's
 * signature equals the installed app's, it opens the system installer on that file and ends this
 * process.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.util.FilePaths;
import cn.com.veltavia.renrotec.util.SignatureReader;
import cn.com.veltavia.renrotec.util.ToastUtil;

import java.util.Iterator;

/**
 * 升级结果处理器
 *
 */
final class UpdateResultHandler extends Handler {

	UpdateResultHandler(ApkUpdater apkUpdater) {
		this.updater = apkUpdater;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		int code = msg.what;
		if (updater.waitDialog != null && updater.waitDialog.isShowing()) {
			updater.waitDialog.dismiss();
		}
		switch (code) {
		// Sent when the installed package's source path could not be read, so no patch was
		// attempted.
		case -9999: {
			ToastUtil.showToast(updater.context, "无法获取包为cn.com.veltavia.mobileguard的源apk文件");
			View alertView = LayoutInflater.from(updater.context).inflate(R.layout.dialog_update_2, null);
			Button bConfirm = (Button) alertView.findViewById(R.id.btn_update_yes);
			Button bCancel = (Button) alertView.findViewById(R.id.btn_update_next);
			TextView tUpdate = (TextView) alertView.findViewById(R.id.dialog_update_tv);
			bConfirm.setVisibility(View.VISIBLE);
			bCancel.setVisibility(View.VISIBLE);
			tUpdate.setText("升级失败，请下载最新版天翼卫士");
			// Not cancelable, so the user must pick a button: confirm starts the full download,
			// and the other only closes the dialog.
			AlertDialog alertDialog = new AlertDialog.Builder(updater.context)
					.setView(alertView).setTitle("提示").show();
			alertDialog.setCancelable(false);
			AltUpdateDialogListener listener = new AltUpdateDialogListener(updater, alertDialog);
			// 注册监听事件
			bConfirm.setOnClickListener(listener);
			bCancel.setOnClickListener(listener);
			break;
		}

		case 0: {
			String srcApk = SignatureReader.readSignature(FilePaths.composedApkPath);
			String oldApk = null;
			// Walks the installed packages until the target name matches. If none does, oldApk
			// stays null and the check below fails.
			Iterator iterator = updater.context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES).iterator();
			// 循环判断所有安装的程序的包名，对出目标包名"cn.com.veltavia.renrotec"
			do {
				if (!iterator.hasNext()) {
					break;
				}
				PackageInfo packageInfo = (PackageInfo) iterator.next();
				if (!packageInfo.packageName.equals("cn.com.veltavia.renrotec")) {
					continue;
				}
				// Only the first signature of the installed package is compared.
				oldApk = packageInfo.signatures[0].toCharsString();
				break;
			} while (true);
			// Fails when either signature is missing or the two differ; the install goes ahead
			// only when both are present and equal.
			if (TextUtils.isEmpty(srcApk) || TextUtils.isEmpty(oldApk) || !srcApk.equals(oldApk)) {
				ToastUtil.showToast(updater.context, "升级包生成失败，签名不一致！");
				View alertView = LayoutInflater.from(updater.context).inflate(R.layout.dialog_update_2, null);
				Button bConfirm = (Button) alertView.findViewById(R.id.btn_update_yes);
				Button bCancel = (Button) alertView.findViewById(R.id.btn_update_next);
				TextView tUpdate = (TextView) alertView.findViewById(R.id.dialog_update_tv);
				bConfirm.setVisibility(View.VISIBLE);
				bCancel.setVisibility(View.VISIBLE);
				tUpdate.setText("升级失败，请下载最新版天翼卫士");
				AlertDialog alertDialog = new AlertDialog.Builder(updater.context).setView(alertView).setTitle("提示").show();
				alertDialog.setCancelable(false);
				AltUpdateDialogListener listener = new AltUpdateDialogListener(
						updater, alertDialog);
				// 注册监听事件
				bConfirm.setOnClickListener(listener);
				bCancel.setOnClickListener(listener);
				// Returns instead of breaking; nothing follows the switch, so the effect is the
				// same.
				return;
			} else {
				Context context = updater.context;
				String path = FilePaths.composedApkPath;
				Intent intent = new Intent("android.intent.action.VIEW");
				// Builds a file scheme URI by prefixing the composed package path.
				intent.setDataAndType(Uri.parse(new StringBuilder("file://").append(path).toString()),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
				// This process ends immediately after the installer activity is started.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			break;
		}
			
		// Patch failure -1 and any unexpected code share this branch, so a new code also falls
		// back to offering a full download.
		case -1:
		default: {
			ToastUtil.showToast(updater.context, "升级包生成失败！");
			View alertView = LayoutInflater.from(updater.context).inflate(R.layout.dialog_update_2, null);
			Button bConfirm = (Button) alertView.findViewById(R.id.btn_update_yes);
			Button bCancel = (Button) alertView.findViewById(R.id.btn_update_next);
			TextView tUpdate = (TextView) alertView.findViewById(R.id.dialog_update_tv);
			bConfirm.setVisibility(View.VISIBLE);
			bCancel.setVisibility(View.VISIBLE);
			tUpdate.setText("升级失败，请下载最新版天翼卫士");
			AlertDialog alertDialog = new AlertDialog.Builder(updater.context)
					.setView(alertView).setTitle("提示").show();
			alertDialog.setCancelable(false);
			AltUpdateDialogListener listener = new AltUpdateDialogListener(
					updater, alertDialog);
			// 注册监听事件
			bConfirm.setOnClickListener(listener);
			bCancel.setOnClickListener(listener);
			break;
		}
		}
	}
	
	final ApkUpdater updater;
}
