/*
 * Measures and clears per-app cache for installed non-system packages. The constructor looks up
 * getPackageSizeInfo by reflection; waitLoadAppSize calls it with an observer and blocks on the
 * entry until woken or timed out, and getCacheAppList uses that to keep apps whose cache is above
 * zero. Clearing runs a service call through su with the aqx helper as fallback, and the bulk
 * methods sum the entries' stored sizes into a formatted string.
 */
package mobile.security.optimize.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户清理APP Cache缓存
 */
public class AppCacheApi {

	private Context context;
	private PackageManager pm;
	private Method sizeLoadMethod;

	public AppCacheApi(Context context) {
		this.context = context;
		pm = context.getPackageManager();
		// If the lookup fails, sizeLoadMethod stays null, waitLoadAppSize does nothing, every size
		// stays 0 and getCacheAppList returns an empty list.
		try {
			sizeLoadMethod = pm.getClass().getMethod("getPackageSizeInfo",
					String.class, IPackageStatsObserver.class);
			sizeLoadMethod.setAccessible(true);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@SuppressWarnings("resource")
	private int clearByAqx(String packageInfo) {
		int result = 0;

		PrintStream ps = null;
		try {
			// 设置AQX Service权限
			ShellUtils.readyAqxManager(context);
			java.lang.Process process = Runtime.getRuntime().exec("su");
			ps = new PrintStream(process.getOutputStream());
			ps.println("/data/local/aqx rmcache " + packageInfo);
			ps.println("exit");
			ps.flush();
			process.waitFor();
			if (process.exitValue()== 0) {
				result = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	@SuppressWarnings("resource")
	private int clearByShellService(String packageName) {
		int result = 0;
		Process process = null;
		PrintStream ps = null;
		try {
			process = Runtime.getRuntime().exec("su");
			ps = new PrintStream(process.getOutputStream());
			// The package name is passed as the string argument; an exit value of 0 from the shell
			// counts as success.
			ps.println("service call package 56 s16 " + packageName);
			ps.println("exit");
			ps.flush();
			process.waitFor();
			if (process.exitValue()== 0) {
				result = 1;
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			try {
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The su process is destroyed after its input stream is closed.
			if (process != null)
				process.destroy();
		}
		return result;
	}

	/**
	 * clear 清除所有垃圾
	 * 
	 * @param lists
	 *            应用列表，用来获取小图标等
	 * @return 返回清除的大小
	 */
	public String clearAllAppCache(ArrayList<MobileSpeedEntry> lists) {

		// Null or empty input yields the literal 0MB rather than a Formatter result.
		if (lists == null || lists.size() == 0) {
			return "0MB";
		}
		long size = 0;

		int len = lists.size();

		for (int i = 0; i < len; i++) {
			// Size is read before clearing and added only on success: with 2 MB and 3 MB entries
			// where the second fails, the result formats 2 MB.
			long result = lists.get(i).getCacheSize();
			if (clearCache(lists.get(i).packageName) == 1) {
				size += result;

			}
		}

		return Formatter.formatFileSize(context, size);

	}

	/**
	 * 清除某一软件的缓存
	 * 
	 * @param packageName
	 *            软件包名
	 * @return 是否清除成功，1成功 0失败
	 */
	public int clearCache(String packageName) {

		// Returns 1 if either the service call or the aqx fallback exits with 0.
		int result = clearByShellService(packageName);

		if (result == 0) {
			result = clearByAqx(packageName);
		}

		return result;
	}

	/**
	 * 获取有缓存数据的app列表
	 *
	 * @return ArrayList<MobileSpeedEntry>
	 */
	public ArrayList<MobileSpeedEntry> getCacheAppList() {

		ArrayList<MobileSpeedEntry> cacheAppList = new ArrayList<MobileSpeedEntry>();

		List<PackageInfo> list = pm.getInstalledPackages(0);

		int len = list.size();

		for (int i = 0; i < len; i++) { // 不统计系统Cache
			PackageInfo info = list.get(i);
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
				continue;
			}
			MobileSpeedEntry entry = new MobileSpeedEntry();
			entry.packageName = info.packageName;
			entry.setCacheSize(0);
			// Blocks up to 15 seconds per package, so a full scan can take long on devices with
			// many apps.
			waitLoadAppSize(entry);
			if (entry.getCacheSize() > 0) { // cache大于0才显示
				entry.setAppDrawable(info.applicationInfo.loadIcon(pm));
				entry.setAppLabel(pm.getApplicationLabel(info.applicationInfo).toString());
				entry.flag = 0;
				cacheAppList.add(entry);
			}

		}
		
		return cacheAppList;
	}

	/**
	 * 获取所有app总缓存大小
	 * 
	 * @param lists
	 *            所有APP集合
	 * @return 返回缓存大小
	 */
	public String getTotalAppCache(ArrayList<MobileSpeedEntry> lists) {
		if (lists == null || lists.size() == 0) {
			// Sums the sizes already stored in the entries without querying the system again.
			return "0MB";
		}
		long size = 0;
		int len = lists.size();
		for (int i = 0; i < len; i++) {
			size = size + lists.get(i).getCacheSize();
		}

		return Formatter.formatFileSize(context, size);
	}

	public void waitLoadAppSize(MobileSpeedEntry info) {
		if (sizeLoadMethod != null) {
			try {
				// The observer must notify on this same entry to end the wait early; otherwise the
				// call returns after the timeout with whatever size has been set.
				synchronized (info) {
					sizeLoadMethod.invoke(pm, info.packageName,
							new PackageStatsObserv(info));
					info.wait(15000); // 最多15秒
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
