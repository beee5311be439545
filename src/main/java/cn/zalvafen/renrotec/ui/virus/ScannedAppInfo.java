package cn.zalvafen.renrotec.ui.virus;

import android.graphics.drawable.Drawable;

/**
 * contains the information of the scanned install app
 */
public class ScannedAppInfo {

	public String appName; // application name   
	public Drawable icon; // app icon
	public boolean hasCallPermission; // call permission ,true is has else is not
	public boolean hasSmsPermission;  // sms permission ,true is has else is not
	public boolean hasLocationPermission;  // location permission ,true is has else is not
	public int permissionCount = 0; // the number of permission
}
