/*
 * Builds a ScannedAppInfo for one installed package, reading its label, icon and requested
 * permissions from PackageManager. It looks only for SMS sending, phone calling and location, so
 * permissionCount ends between 0 and 3.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoLoader {

	/**
	 * Load installed application`s infomation from data
	 * 
	 * @return the application`s infomation
	 * @throws PackageManager.NameNotFoundException 
	 * */
	public static ScannedAppInfo getAppInfo(Context ctx, String packName) throws PackageManager.NameNotFoundException {
		// the return value
		PackageManager pm = ctx.getPackageManager();
		ScannedAppInfo appInfo = new ScannedAppInfo();
		// A null package name returns an empty ScannedAppInfo with a null name and icon. An
		// unknown name makes getPackageInfo throw NameNotFoundException to the caller.
		if (packName != null) {
			// get the PackageInfo
			PackageInfo packageInfo = pm.getPackageInfo(packName, PackageManager.GET_PERMISSIONS);
			appInfo.appName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();			
			appInfo.icon = pm.getApplicationIcon(packName);
			String[] requestedPermissions = packageInfo.requestedPermissions;
			if (requestedPermissions != null) {
				for (String permission : requestedPermissions) {
					if (Manifest.permission.SEND_SMS.equals(permission)) {
						appInfo.hasSmsPermission = true;
						appInfo.permissionCount++;
					} else if (Manifest.permission.CALL_PHONE.equals(permission)) {
						appInfo.hasCallPermission = true;
						appInfo.permissionCount++;
					} else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
							|| Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
						// Fine and coarse location count once between them: an app asking for both
						// adds 1, not 2.
						if (!appInfo.hasLocationPermission) {
							appInfo.permissionCount++;
						}
						appInfo.hasLocationPermission = true;
					}
				}
			}
		}
		return appInfo;
	}

}
