/*
 * Builds SoftEntry records for installed packages and for APK files found on storage, and reports
 * them through a SoftEntryListener. loadInstalledApps fills a list from PackageManager and calls
 * fetchPackageSize for each non-system app. fetchPackageSize invokes getPackageSizeInfo by
 * reflection and blocks on the entry for up to 15 seconds, until PkgSizeObserver fills in the size
 * and calls the listener. scanApkFiles walks directories recursively and sends each parsed APK
 * straight to the listener without keeping it. Loading therefore blocks the calling thread while
 * sizes arrive.
 */
package cn.zalvafen.renrotec.module.softmanager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cn.zalvafen.renrotec.module.virus.VirusAppInfo;
import renrotec.PackageParserUtil;

/**
 * <pre>
 * 软件api，封装了操作app的方法，读取appInfo实体
 * usage:
 * 	SoftManagerApi softApi = new SoftManagerApi(context, this);
 *	softApi.loadInstalledApps();
 * void onEntry(SoftEntry param){do your work}
 * </pre>
 */
public class SoftManagerApi {

	/**
	 * Read directly by PkgSizeObserver to report sizes, and called by scanApkFiles for each APK
	 * found.
	 */
	SoftEntryListener listener;
	/**
	 * Points at the entry being built in the loadInstalledApps loop and is replaced on each pass.
	 */
	SoftEntry currentEntry;
	Object lock = new Object();
	private Context context;
	/**
	 * A new list replaces this one on each loadInstalledApps call.
	 */
	private List<SoftEntry> entries;

	public SoftManagerApi(Context ctx, SoftEntryListener listener) {
		this.context = ctx;
		this.listener = listener;
	}

	/**
	 * <pre>
	 * 读取已安装应用的信息，第三方应用的大小通过listener回调返回
	 * usage：
	 * 	List<SoftEntry> entries = softApi.loadInstalledApps();
	 * </pre>	
	 */
	public List<SoftEntry> loadInstalledApps() {
		PackageManager pm = context.getPackageManager();
		entries = new ArrayList<SoftEntry>();
		List<PackageInfo> packageList = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
		for (PackageInfo pi : packageList) {
			// For normal installed package, get size
			// through package manager service.
			currentEntry = new SoftEntry();
			String sourceDir = pi.applicationInfo.sourceDir;
			// The date comes from the last-modified time of the package's source file, formatted
			// as yyyyMMdd, the pattern DateComparator parses.
			File f = new File(sourceDir);
			currentEntry.sourceDir = sourceDir;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			Date d = new Date(f.lastModified());
			currentEntry.date = sdf.format(d);
			currentEntry.packageName = pi.packageName;
			currentEntry.appName = pm.getApplicationLabel(pi.applicationInfo)
					.toString();
			currentEntry.userApp = isUserApp(pi.applicationInfo);
			currentEntry.versionName = pi.versionName;
			// The entry is added before its size is known, and system apps keep the default size
			// 0.
			entries.add(currentEntry);
			try {
				
				// Each call waits on the entry, so this loop can pause up to 15 seconds per user
				// app; exceptions are logged so that one failure does not stop the listing.
				if (currentEntry.userApp)
					fetchPackageSize(currentEntry.packageName, currentEntry);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return entries;
	}
	
	/**
	 * 
	 * 方法说明：搜索文件夹下所有未安装的APK 
	 */
	public void scanApkFiles(Context context, File targetFile) {
		// Only visible directories are entered; a plain file passed as targetFile yields nothing.
		if (targetFile.isHidden()
				|| !targetFile.isDirectory() || targetFile.getName().equals(".")
				|| targetFile.getName().equals(".."))
			return;
		
		File[] fileList = targetFile.listFiles();
		if(fileList == null){ //解决异常：如果该文件夹无法读取，listFiles方法会返回null
			return;
		}
		
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory() && !fileList[i].isHidden() && !fileList[i].getName().equals(".")&& !fileList[i].getName().equals("..")) {
				scanApkFiles(context, fileList[i]);
			} 
			
			if (fileList[i].getPath().endsWith(".apk")) {
				VirusAppInfo virusAppInfo = PackageParserUtil.parseApkInfo(context, fileList[i].getAbsolutePath());
				
				SoftEntry entry= new SoftEntry();
				// When parseApkInfo returns null, the file is skipped and the listener is not
				// called.
				if (virusAppInfo != null) {
					// The last path segment is the fallback label; for example, /x/y/app.apk gives
					// app.apk.
					String names[] = fileList[i].getAbsolutePath().split("/");
					if(virusAppInfo.getLabel()==null){ 
						//有些apk文件的标签名为null，以下是为应对该异常
						entry.appName = names[names.length-1];
					}else{
						entry.appName = virusAppInfo.getLabel();
					}
					entry.packageName = virusAppInfo.packageName;
					entry.size = virusAppInfo.getSize();
					// For scanned files, extra repeats the package name.
					entry.extra = virusAppInfo.getPackageName();
					Date d = new Date(fileList[i].lastModified());
					// Scanned files use yyyy:MM:dd, not the yyyyMMdd of installed apps, so
					// DateComparator fails to parse these dates and sorts them after the dates it
					// can parse.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
					entry.date = sdf.format(d);
					entry.versionName = virusAppInfo.versionName;
					entry.sourceDir = fileList[i].getAbsolutePath();
					entry.drawable = virusAppInfo.getIcon();
					listener.onEntry(entry);
					
				}
				
			}
		}
	}

	/**
	 * Skips null paths and scans each remaining one as a root directory.
	 */
	public void scanApkPaths(Context context, String[] paths) {
		for (int i = 0; i < paths.length; i++) {
			if (paths[i] != null) {
				scanApkFiles(context, new File(paths[i]));
			}
		}
	}

	/**
	 * <pre>
	 * 取得某个包名的安装包文件的大小
	 * usage:
	 * 	softApi.fetchPackageSize(packagename, entry);
	 * </pre>	
	 */
	public void fetchPackageSize(String packageName, SoftEntry entry)
	throws IllegalAccessException, InterruptedException,
	NoSuchMethodException, InvocationTargetException {
		// Use PackageManager's getPackageSizeInfo method to get size info.

		if (packageName != null) {
			PackageManager pm = context
			.getPackageManager();
			try {
				// The method is looked up on the PackageManager's runtime class; if it is absent,
				// the exception is logged and rethrown to the caller.
				Method getPackageSizeInfo = pm.getClass().getMethod(
						"getPackageSizeInfo", String.class,
						IPackageStatsObserver.class);
				getPackageSizeInfo.setAccessible(true);

				// Wait until the observer reports the size, at most 15 seconds.
				synchronized (entry) {
					// The lock on entry is held before invoking, so the observer, which also locks
					// entry, cannot notify before wait starts; wait releases the lock and returns
					// on notifyAll or after 15000 ms.
					getPackageSizeInfo.invoke(pm, packageName,
							new PkgSizeObserver(this, entry));
					entry.wait(15000);
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

		}

	}

	/**
	 * A package counts as a user app when FLAG_SYSTEM is clear; flags 0x1 give false and flags 0
	 * give true.
	 */
	public boolean isUserApp(ApplicationInfo info) {
		return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
	}

}
