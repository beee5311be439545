package mobile.security.softmanager.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

import mobile.security.optimize.api.ShellUtils;

/**
 * 软件卸载、安装的实现。useCM为true时通过pm命令完成，否则直接操作apk文件
 */
public class ClearAppApi {

	private static String sourceDir(Context context, String packageName) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
			return info.sourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	private static String quote(String path) {
		return "'" + path.replace("'", "'\\''") + "'";
	}

	public static boolean clearCustomAppAsRoot(Context context, String packageName, boolean useCM) {
		if (useCM) {
			return ShellUtils.execAsRoot("pm uninstall " + packageName);
		}
		String apk = sourceDir(context, packageName);
		return apk != null && ShellUtils.execAsRoot("rm " + apk, "rm -r /data/data/" + packageName);
	}

	public static boolean clearSysAppAsRoot(Context context, String packageName, boolean useCM) {
		String apk = sourceDir(context, packageName);
		if (apk == null) {
			return false;
		}
		return ShellUtils.execAsRoot("mount -o remount,rw /system", "rm " + apk, useCM ? "pm uninstall " + packageName : "rm -r /data/data/" + packageName,
				"mount -o remount,ro /system");
	}

	public static boolean installCustomAppAsRoot(Context context, String appSource, boolean useCM) {
		if (useCM) {
			return ShellUtils.execAsRoot("pm install -r " + quote(appSource));
		}
		return ShellUtils.execAsRoot("cat " + quote(appSource) + " > " + quote("/data/app/" + new File(appSource).getName()));
	}

	public static boolean installSysAppAsRoot(Context context, String appSource, boolean useCM) {
		String target = quote("/system/app/" + new File(appSource).getName());
		return ShellUtils.execAsRoot("mount -o remount,rw /system", "cat " + quote(appSource) + " > " + target, "chmod 644 " + target,
				useCM ? "pm install -r " + target : "sync", "mount -o remount,ro /system");
	}

	public static boolean deleteSdcardAppAsNormalUser(String appSource) {
		return new File(appSource).delete();
	}

	/**
	 * 打开系统的卸载界面
	 */
	public static void clearCustomAppAsNormalUser(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static boolean isApkInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
