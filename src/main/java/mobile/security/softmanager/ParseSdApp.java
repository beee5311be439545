/*
 * Turns an APK file that need not be installed into an AppEntry. The non-public PackageParser,
 * reached by reflection, supplies the package's ApplicationInfo and version name. A Resources
 * object built over an AssetManager pointed at the file then supplies the label and icon.
 * Exceptions are caught, and the result is null only when no package name was obtained.
 */
package mobile.security.softmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

public class ParseSdApp {
	
	/**
	 * 获取SD卡中应用程序的相关信息. 
	 * @param mContext
	 * @param filePath apk安装包路径
	 * @return 解析失败且未取得包名时返回null
	 */
	public static AppEntry getSdAppProperty(Context mContext, String filePath){
		String packageName = null;
		AppEntry appProperty = new AppEntry();
		try {
			// Both the class and parsePackage(File, int) are looked up by name, since they are not
			// public API.
			Object apkPackageParser = Class.forName("android.content.pm.PackageParser").getConstructor(
					).newInstance();
			
			final DisplayMetrics metrics = new DisplayMetrics();
			metrics.setToDefaults();
			Object usedApk =
					Class.forName("android.content.pm.PackageParser").getDeclaredMethod("parsePackage",
							File.class, int.class).invoke
							(apkPackageParser,new File(filePath), 0);
			
			ApplicationInfo appInfo =
					(ApplicationInfo) usedApk.getClass().getDeclaredField(
							"applicationInfo").get(usedApk);
			String versionName = (String)usedApk.getClass().getDeclaredField(
					"mVersionName").get(usedApk);
			
			File file = new File(filePath);
			// From here on packageName is set, so a later exception still returns a partly filled
			// entry. For example, if getDrawable throws for a missing icon, the entry keeps its
			// path, size, version and label but has no drawable.
			packageName = appInfo.packageName;
			appProperty.packageName = packageName;
			appProperty.setAppPath(file.getAbsolutePath());
			appProperty.setAppSizeFomatter(Formatter.formatFileSize(mContext, file.length()));
			appProperty.setAppSize(file.length());
			appProperty.setAppVersionName(versionName);
			
			// 用apk路径构造AssetManager和Resources，以读取未安装包的标签和图标
			Class<?> AssetManagerClass = 
					Class.forName("android.content.res.AssetManager");
			Object assetManager = 
					AssetManagerClass.getConstructor().newInstance();
			AssetManagerClass.getDeclaredMethod("addAssetPath", String.class).invoke(assetManager, filePath);
			// The constructor is found from the runtime classes of the three arguments, and it
			// reuses the caller's display metrics and configuration.
			Resources res = 
					Resources.class.getConstructor(assetManager.getClass(), mContext.getResources().getDisplayMetrics().getClass(), mContext.getResources().getConfiguration().getClass()).newInstance(assetManager, mContext.getResources().getDisplayMetrics(), mContext.getResources().getConfiguration());
			CharSequence label = null;
			if (appInfo.labelRes != 0) {
				label = res.getText(appInfo.labelRes);
			}
			appProperty.setAppLabel((String) label);
			appProperty.setAppDrawable(res.getDrawable(appInfo.icon));
			
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("ParseSdApp", filePath);
			// An empty package name is treated the same as a missing one.
			if(packageName==null || packageName.equals("")){
				appProperty = null;
			}
			
		}
		return appProperty;
	}
}
