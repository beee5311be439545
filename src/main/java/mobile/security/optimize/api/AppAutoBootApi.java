/*
 * Finds third-party apps that receive the boot-completed broadcast and switches those receivers on
 * or off through root shells. getAutoBootList builds one MobileSpeedEntry per app with icon,
 * label, receiver class and status, and counts the enabled ones in openCount, which
 * getOpenBootCount reuses. The toggle methods first run the aqx helper via su and, only if that
 * fails, fall back to a pm enable or disable command, writing the new status into the entry on
 * success.
 */
package mobile.security.optimize.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 *<pre>
 *<b>描述：</b>
 *   开机启动项获取
 *</pre>
 */
public class AppAutoBootApi {

	/**
	 * Status codes stored in entries: 0 means the receiver is enabled and 1 disabled; they are not
	 * the values sent to aqx.
	 */
	public static final int ENABLE_AUTOBOOT = 0;
	public static final int UNENABLE_AUTOBOOT = 1;
	private Context context;
	private PackageManager pm ;
	/**
	 * Reset and recounted on each getAutoBootList; the toggle methods do not change it.
	 */
	private int openCount = 0;
	private boolean isGetAll = false;
	
	public AppAutoBootApi(Context context) {
		this.context= context;
		this.pm = context.getPackageManager();  
	}
	
	/**
	 * Whitespace-only strings, and collections, maps and arrays of size zero, count as empty; any
	 * other non-null object does not. Size is read reflectively, and a reflection failure is
	 * rethrown as a RuntimeException.
	 */
	public static boolean isEmpty(Object object){
        if(object==null)
            return true;
        try{
            if (object instanceof String) {
                if (((String) object).trim().length() <= 0)
                    return true;
            } else if (object instanceof Collection<?>) {
                return ((Integer)object.getClass().getMethod("size").invoke(object)).intValue() <= 0;
            } else if (object instanceof Map<?, ?>) {
                return ((Integer)object.getClass().getMethod("size").invoke(object)).intValue() <= 0;
            } else if (object.getClass().isArray()) {
                return Array.getLength(object) <= 0;
            }
        }catch(Exception e){
            throw new RuntimeException(e);
        }
        return false;
    }
	
	private int toggleBootRunByAqx(String packageName, String itemInfo, int type) {
		int result = 0;
		PrintStream ps = null;
		try {
			// 设置AQX Service权限
			ShellUtils.readyAqxManager(context);

			java.lang.Process process = Runtime.getRuntime().exec("su");

			// Commands go to the su shell's stdin; the trailing exit ends the shell so waitFor
			// returns, and an exit value of 0 is taken as success, giving 1.
			ps = new PrintStream(process.getOutputStream());
			ps.println("/data/local/aqx setboot " + packageName + " "
					+ itemInfo + " " + type);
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

	/**
	 * Maps the entry status codes onto the aqx type argument: ENABLE_AUTOBOOT (0) becomes 1 and
	 * anything else 2; any exception leaves the result 0.
	 */
	private int toggleBootRunByAqx(MobileSpeedEntry entry, int enableAutoBoot) {
		int result = 0;
		try {
			// AQX 参数：1 启用，2 禁用
			result = toggleBootRunByAqx(entry.packageName, entry.getItemName(),
					enableAutoBoot == ENABLE_AUTOBOOT ? 1 : 2);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 一键管理，关闭所有自启动项。
	 */
	@SuppressWarnings("resource")
	public ArrayList<MobileSpeedEntry> closeAllBootRunApp(
			ArrayList<MobileSpeedEntry> lists) {
		// Null or empty input is returned as is; otherwise the same list comes back with statuses
		// updated in place for each receiver that was switched off.
		if(lists==null||lists.size()<=0){
			return lists;
		}
		for(int i=0;i<lists.size();i++){
			MobileSpeedEntry entry = lists.get(i);
			boolean aqxResult = (toggleBootRunByAqx(entry,UNENABLE_AUTOBOOT) == 1);
			if (aqxResult) {
				entry.setAutoBootStatus(UNENABLE_AUTOBOOT);
				continue;
			}

			String itemInfo = entry.getItemName();

			// pm needs a package/class component; for package com.a and item com.a.BootReceiver
			// the command becomes pm disable com.a/com.a.BootReceiver.
			if(!itemInfo.contains("/")){ 
				 itemInfo=entry.packageName + "/"+itemInfo;
				}
			
			
			Process process = null;
			PrintStream ps = null;
			try {
				process = Runtime.getRuntime().exec("su");
				ps = new PrintStream(process.getOutputStream());
				ps.println("pm disable " + itemInfo);
				System.out.println("pm disable " + itemInfo);
				ps.println("exit");
				ps.flush();
				process.waitFor();
				if (process.exitValue()== 0) {
					entry.setAutoBootStatus(UNENABLE_AUTOBOOT);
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
		}
		return lists;
	}
	
	
	/**
	 * 关闭/打开某启动项。<br>
	 * 1、先通过Shell 方式，调用AQX程序，<br>
	 * 2、再尝试通过pm命令方式去关闭。<br>
	 * @param entry 启动项。
	 * @param enableAuboot 是否启用自启动。
	 */
	@SuppressWarnings("resource")
	public int closeOneBootRunApp(MobileSpeedEntry entry, int enableAuboot) {

		// 1、先通过Shell 方式，调用AQX程序
		// 2、再尝试通过pm命令方式去关闭
		boolean boolresult = (toggleBootRunByAqx(entry,enableAuboot) == 1);
		// Returns 1 when either aqx or pm succeeds and 0 otherwise; the entry status changes only
		// on success.
		if (boolresult) {
			entry.setAutoBootStatus(enableAuboot);
			return 1;
		} else {
			int result = 0;

			String action = "disable";
			// Any value other than ENABLE_AUTOBOOT is treated as a request to disable.
			if(enableAuboot==ENABLE_AUTOBOOT){
				action = "enable";
			}
			String itemInfo = entry.getItemName();

			if(!itemInfo.contains("/")){ 
				 itemInfo=entry.packageName + "/"+itemInfo;
				}
			
			Process process = null;
			PrintStream ps = null;
			try {
				process = Runtime.getRuntime().exec("su");
				ps = new PrintStream(process.getOutputStream());
				ps.println("pm " + action + " " + itemInfo);
				System.out.println("pm " + action + " " + itemInfo);
				ps.println("exit");
				ps.flush();
				process.waitFor();
				if (process.exitValue()== 0) {
					entry.setAutoBootStatus(enableAuboot);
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
	}
	
	/**
	 * 获取所有带开机自启动功能的程序列表。
	 */
	public ArrayList<MobileSpeedEntry> getAutoBootList() {
		openCount = 0;
		ArrayList<MobileSpeedEntry> bootlist = new ArrayList<MobileSpeedEntry>();
		Intent mainIntent = new Intent();
		mainIntent.setAction(Intent.ACTION_BOOT_COMPLETED);

		// GET_DISABLED_COMPONENTS keeps already disabled receivers in the results, so they can be
		// listed and switched back on.
		List<ResolveInfo> autostarts = pm.queryBroadcastReceivers(mainIntent,
				PackageManager.GET_DISABLED_COMPONENTS);

		if (!isEmpty(autostarts)) {
			// Holds the last package added, so consecutive receivers from the same app produce one
			// entry; it is compared only with the previous kept package.
			String packagename = "";
			for (ResolveInfo info : autostarts) {

				if (info.activityInfo.packageName.equals(context
						.getPackageName())) {
					continue;// 忽略自己
				}

				// FLAG_SYSTEM is bit 0, so this test skips system apps.
				if ((info.activityInfo.applicationInfo.flags
						& ApplicationInfo.FLAG_SYSTEM) == 1) { // 忽略系统程序
					continue;
				}

				ComponentName componentName = new ComponentName(
						info.activityInfo.packageName, info.activityInfo.name);

				MobileSpeedEntry entry = new MobileSpeedEntry();
				ApplicationInfo appInfo = info.activityInfo.applicationInfo;
				entry.packageName = appInfo.packageName;
				
				if (packagename.equals(entry.packageName)) {
					continue;
				}
				
				packagename = entry.packageName;

				Drawable drawable = appInfo.loadIcon(pm);
				entry.setAppDrawable(drawable);
				entry.setAppLabel(pm.getApplicationLabel(appInfo).toString());
				entry.flag = 0;
				int status = UNENABLE_AUTOBOOT;
				// Example: a receiver never touched reports DEFAULT, which counts as enabled and
				// adds one to openCount; DISABLED and any other state count as off.
				int autostart = pm.getComponentEnabledSetting(componentName);

				switch (autostart) {
				case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
				case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
					status = ENABLE_AUTOBOOT;
					++openCount;
					break;
				case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
				default:
					status = UNENABLE_AUTOBOOT;
					break;
				}

				entry.setAutoBootStatus(status);
				// This receiver class name is what the toggle methods later pass to aqx and pm.
				entry.setItemName(info.activityInfo.name);
				bootlist.add(entry);

			}
		}
		isGetAll = true;
		return bootlist;
	}
	
	/**
	 * 获取打开自启动程序的个数。
	 */
	public int getOpenBootCount() {
		// The first call scans once; later calls return the count from the last listing, even
		// after toggles.
		if (!isGetAll) {
			getAutoBootList();
		}
		return openCount;
	}
	
	
}
