/*
 * Static entry points for installing, removing and checking apps. Most methods pass their
 * arguments unchanged to ClearAppApi and return its result. Normal-user install is done here
 * instead, by handing the APK to the system installer through an Intent.
 */
package mobile.security.softmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import mobile.security.softmanager.api.ClearAppApi;

/**
 * 用于软件管理模块的几项常用功能（卸载、安装等）
 * 实现
 */
public class SoftManager {

	/**
	 * There is no state, and every method is static.
	 */
	public SoftManager() {
	}
	
	public static boolean clearCustomAppAsRoot(Context context, String PACKAGE_NAME, boolean useCM) {
		return ClearAppApi.clearCustomAppAsRoot(context,PACKAGE_NAME,useCM);
	}
	
	public static boolean clearSysAppAsRoot(Context context, String PACKAGE_NAME, boolean useCM) {
		return ClearAppApi.clearSysAppAsRoot(context,PACKAGE_NAME, useCM);
	}
	
	public static boolean installCustomAppAsRoot(Context context, String appSource, boolean useCM){
		return ClearAppApi.installCustomAppAsRoot(context, appSource, useCM);
	}
	
	public static boolean installSysAppAsRoot(Context context, String appSource, boolean useCM){
		return ClearAppApi.installSysAppAsRoot(context, appSource, useCM);
	}
	
	public static boolean deleteSdcardAppAsNormalUser(String appSource){
		return ClearAppApi.deleteSdcardAppAsNormalUser(appSource);
	}
	
	/**
	 * 以普通用户模式安装Sdcard的应用
	 * @param filePath
	 */
	public static void installCustomAppAsNormalUser(Context context, String filePath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + filePath), type);
		context.startActivity(intent);
	}
	
	/**
	 * 以普通用户模式清理应用
	 * @param packageName
	 */
	public static void clearCustomAppAsNormalUser(Context context,String packageName) {
		ClearAppApi.clearCustomAppAsNormalUser(context, packageName);
	}

	public static boolean isApkInstalled(Context context,String packageName) {
		return ClearAppApi.isApkInstalled(context, packageName);
	}
}
