/*
 * Holds one app's display and file data as a mutable bean on top of BaseAppEntry. Each private
 * field has a getter and setter that store and return the value as given, and the public flag says
 * which list an entry belongs to. ParseSdApp fills an entry from an APK file on storage.
 */
package mobile.security.softmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import mobile.security.common.BaseAppEntry;

/**
 * 获取常规的AppEntry Object
 */
public class AppEntry extends BaseAppEntry{
	/**
	 * ParseSdApp stores null here when the package has no label resource (labelRes is 0).
	 */
	private String appLabel;
	/**
	 * ParseSdApp fills the inherited packageName, not this field.
	 */
	private String appPackage;
	private String appVersionName;
	/**
	 * This is the raw byte count; ParseSdApp sets both this and appSizeFomatter from the same
	 * file.length().
	 */
	private long appSize;
	private String appSizeFomatter;
	private String appInstallTime;
	private Drawable appDrawable;
	private int appIcon;
	private int appType;
	private String appPath;
	private String appMd5;
	private String[] appPermissons;
	private String appCertificate;
	private boolean appSelected;
	
	public int flag;// 条目归属标记，取值为FLAG_*
	/**
	 * The values are 0, 1, 3 and 4, with no constant for 2, so flag is not a dense index.
	 */
	public final static int FLAG_CUSTOM = 0;
	public final static int FLAG_SYSTEM = 1;
	public final static int FLAG_SDCARD = 3;
	public final static int FLAG_BACKUP = 4;
	
	public String getAppCertificate() {
		return appCertificate;
	}
	public Drawable getAppDrawable() {
		return appDrawable;
	}
	public int getAppIcon() {
		return appIcon;
	}
	public String getAppInstallTime() {
		return appInstallTime;
	}
	public String getAppLabel() {
		return appLabel;
	}
	public String getAppMd5() {
		return appMd5;
	}
	public String getAppPackage() {
		return appPackage;
	}
	public String getAppPath() {
		return appPath;
	}
	public String[] getAppPermissons() {
		return appPermissons;
	}
	public long getAppSize() {
		return appSize;
	}
	public String getAppSizeFomatter() {
		return appSizeFomatter;
	}
	public int getAppType() {
		return appType;
	}
	
	public String getAppVersionName() {
		return appVersionName;
	}
	public boolean isAppSelected() {
		return appSelected;
	}

	public void setAppCertificate(String appCertificate) {
		this.appCertificate = appCertificate;
	}

	public void setAppDrawable(Drawable appDrawable) {
		this.appDrawable = appDrawable;
	}
	public void setAppIcon(int appIcon) {
		this.appIcon = appIcon;
	}
	public void setAppInstallTime(String appInstallTime) {
		this.appInstallTime = appInstallTime;
	}
	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}
	public void setAppMd5(String appMd5) {
		this.appMd5 = appMd5;
	}
	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}
	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}
	public void setAppPermissons(String[] appPermissons) {
		this.appPermissons = appPermissons;
	}
	public void setAppSelected(boolean appSelected) {
		this.appSelected = appSelected;
	}
	
	public void setAppSize(long appSize) {
		this.appSize = appSize;
	}
	public void setAppSizeFomatter(String appSizeFomatter) {
		this.appSizeFomatter = appSizeFomatter;
	}
	
	public void setAppType(int appType) {
		this.appType = appType;
	}
	
	public void setAppVersionName(String appVersionName) {
		this.appVersionName = appVersionName;
	}
	/**
	 * Because it takes a Context, this overloads Object.toString() rather than overriding it, so
	 * string concatenation still uses the inherited version. It returns the same fixed text for
	 * every entry.
	 */
	public String toString(Context mContext){
		return "打开代码中的注释即可看到相关信息";
	}
}
