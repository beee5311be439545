package cn.com.veltavia.renrotec.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装应用的信息
 */
public final class PackageUtils {
	/** 已安装应用的安装包路径，未安装时为 null */
	public static String getPackageSourceDir(Context context, String packageName) {
		try {
			return context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
