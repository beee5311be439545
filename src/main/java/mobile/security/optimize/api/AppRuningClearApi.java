package mobile.security.optimize.api;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.text.format.Formatter;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.security.utils.Log;

public class AppRuningClearApi {
	private ActivityManager am;
	private PackageManager pm;
	private Context context;
	private String TAG = "AppRuningClearApi";

	/*
	 * 初始化工作
	 * 
	 * @param context 上下文
	 */
	public AppRuningClearApi(Context context) {
		this.context = context;
		am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		pm = context.getPackageManager();
	}

	/**
	 * 判断当前应用程序是否是用户程序
	 * 
	 * @param packageName
	 *            应用包名
	 * @return boolean true:用户程序 false:系统程序
	 */
	private boolean isUserApp(String packageName) {
		try {
			PackageInfo pkgInfo = context.getPackageManager()
					.getPackageInfo(packageName, 0);
			if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
				return false;
			} else {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 拿到进程占用内存
	 * 
	 * @param pid
	 *            进程ID
	 * @return long 进程占用内存
	 */
	private long mGetProcessMemoryInfo(int pid) {
		long TotalPss = 0;
		try {
			Method m = Class.forName("android.app.ActivityManagerNative")
					.getMethod("getDefault");
			Object am = m.invoke(null);
			m = Class.forName("android.app.ActivityManagerNative").getMethod(
					"getProcessMemoryInfo", int[].class);
			final Debug.MemoryInfo[] dinfo = (Debug.MemoryInfo[]) m.invoke(am,
					new int[] { pid });
			TotalPss = dinfo[0].dalvikPss + dinfo[0].nativePss
					+ dinfo[0].otherPss;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return TotalPss * 1024;
	}

	/**
	 * 结束运行的程序
	 * 
	 * @param tmpApp 要结束的程序
	 * @return int 成功与否
	 */
	private int stopAppByShell(MobileSpeedEntry tmpApp) {
		PrintStream out = null;
		try {
			if (isUserApp(tmpApp.packageName)) {
				Process ps = Runtime.getRuntime().exec("su");
				out = new PrintStream(ps.getOutputStream());
				if (tmpApp.getServices().size() > 0) {
					for (ActivityManager.RunningServiceInfo runningServiceInfo : tmpApp
							.getServices()) {
						out.println("pm disable " + tmpApp.packageName + "/"
								+ runningServiceInfo.service.getClassName());
						Log.i("pm disable " + tmpApp.packageName + "/"
								+ runningServiceInfo.service.getClassName());
					}
					out.flush();
				}
				out.println("kill " + tmpApp.getPid() + "; r=$?");
				out.flush();
				Log.i("kill " + tmpApp.getPid());
				Log.i("pm disable ");
				if (tmpApp.getServices().size() > 0) {
					for (ActivityManager.RunningServiceInfo runningServiceInfo : tmpApp
							.getServices()) {
						out.println("pm enable " + tmpApp.packageName +"/"
								+ runningServiceInfo.service.getClassName());
						Log.i("pm enable " + tmpApp.packageName +"/"
								+ runningServiceInfo.service.getClassName());
					}
					out.flush();
				}
				out.println("exit $r");
				out.flush();
				Log.i("pm enable ");
				ps.waitFor();
				boolean result = ps.exitValue() == 0;
				out.close();
				if (result) {
					return 1;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * 结束运行的程序（通过系统自带服务）
	 * 
	 * @param packageName
	 *            应用包名
	 * @return int 成功与否
	 */
	private int stopAppByShellService(String packageName) {
		PrintStream out = null;
		try {
			Process ps = Runtime.getRuntime().exec("su");
			out = new PrintStream(ps.getOutputStream());
			out.println("service call activity 79 s16 " + packageName);
			out.println("exit");
			out.flush();
			ps.waitFor();
			boolean result = ps.exitValue() == 0;
			out.close();
			if (result) {
				return 1;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * 结束运行的程序（通过AQX）
	 * 
	 * @param packageName
	 *            应用包名
	 * @return int 成功与否
	 */
	private int stopAppByAqx(String packageName) {
		PrintStream out = null;
		try {
			ShellUtils.readyAqxManager(context);
			Process ps = Runtime.getRuntime().exec("su");
			out = new PrintStream(ps.getOutputStream());
			out.println("/data/local/aqx stopprocess " + packageName);
			out.println("exit");
			out.flush();
			ps.waitFor();
			boolean result = ps.exitValue() == 0;
			out.close();
			if (result) {
				return 1;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
		return 0;
	}

	/**
	 * 获取手机当前运行的程序
	 * @return ArrayList<MobileSpeedEntry> 当前运行的程序
	 */
	public ArrayList<MobileSpeedEntry> getRunningApp() {
		ArrayList<MobileSpeedEntry> listAppInfos = new ArrayList<MobileSpeedEntry>();
		// 获取系统当前正在运行进程
		List<ActivityManager.RunningAppProcessInfo> listRunningProcesses = this.am
				.getRunningAppProcesses();
		List<ActivityManager.RunningServiceInfo> listRunningService = this.am
				.getRunningServices(100);
		List<String> listProcessString = new ArrayList<String>();
		listProcessString.add("com.android.phone");
		listProcessString.add("com.android.mms");
		listProcessString.add("android");
		listProcessString.add("com.htc.launcher");
		listProcessString.add("com.ydzdws.terminals");
		List<ApplicationInfo> appList = pm
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		Map<String, ActivityManager.RunningAppProcessInfo> mapProcess = new HashMap<String, ActivityManager.RunningAppProcessInfo>();
		for (ActivityManager.RunningAppProcessInfo processInfo : listRunningProcesses) {
			int pid = processInfo.pid;
			String processName = processInfo.processName;
			Log.i(TAG, "processName: " + processName + "  pid: " + pid);

			String[] pkgNameList = processInfo.pkgList;

			for (int i = 0; i < pkgNameList.length; i++) {
				String pkgName = pkgNameList[i];
				Log.i(TAG, "packageName " + pkgName + " at index " + i
						+ " in process " + processInfo.pid);
				mapProcess.put(pkgName, processInfo);
			}
		}
		for (ApplicationInfo appInfo : appList) {
			if (mapProcess.containsKey(appInfo.packageName)) {
				ActivityManager.RunningAppProcessInfo processInfo = mapProcess
						.get(appInfo.packageName);
				// 剔除自己进程及系统关键进程
				if (processInfo.processName
						.equalsIgnoreCase(context.getPackageName())
						|| listProcessString.contains(processInfo.processName)) {
					continue;
				}
				PackageInfo info;
				try {
					info = pm.getPackageInfo(appInfo.packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					continue;
				}

				MobileSpeedEntry mobileSpeedEntry = new MobileSpeedEntry();

				mobileSpeedEntry.packageName = info.packageName;
				mobileSpeedEntry.setAppDrawable(info.applicationInfo.loadIcon(pm));
				mobileSpeedEntry.setAppLabel(pm.getApplicationLabel(info.applicationInfo).toString());
				mobileSpeedEntry.flag = 0;
				mobileSpeedEntry.setPid(processInfo.pid);
				mobileSpeedEntry.setImportance(processInfo.importance);
				mobileSpeedEntry.setMemorySize(mGetProcessMemoryInfo(processInfo.pid));
				List<ActivityManager.RunningServiceInfo> newRunningServiceInfo=new ArrayList<ActivityManager.RunningServiceInfo>();
				for (ActivityManager.RunningServiceInfo runningServiceInfo : listRunningService) {
					if(runningServiceInfo.pid==mobileSpeedEntry.getPid()){
						newRunningServiceInfo.add(runningServiceInfo);
						if(runningServiceInfo.activeSince>mobileSpeedEntry.getActiveSince()){
							mobileSpeedEntry.setActiveSince(runningServiceInfo.activeSince);
						}
					}
				}
				mobileSpeedEntry.setServices(newRunningServiceInfo);
				listAppInfos.add(mobileSpeedEntry);
			}
		}
		 return listAppInfos;
	}

	/**
	 *结束服务
	 * @param listAppInfos MobileSpeedEntry的实例
	 * @return ArrayList<MobileSpeedEntry> 成功结束的程序，出错时返回原列表
	 */
	public ArrayList<MobileSpeedEntry> stopAllAppByShellService(
			ArrayList<MobileSpeedEntry> listAppInfos) {
		PrintStream out = null;
		ArrayList<MobileSpeedEntry> result = new ArrayList<MobileSpeedEntry>();
		try {
			for (int i = 0; i < listAppInfos.size(); i++) {
				Process ps = Runtime.getRuntime().exec("su");
				out = new PrintStream(ps.getOutputStream());
				out.println("service call activity 79 s16 "
						+ listAppInfos.get(i).packageName);
				out.println("exit");
				out.flush();
				ps.waitFor();
				boolean result2 = ps.exitValue() == 0;
				out.close();
				if (result2) {
					result.add(listAppInfos.get(i));
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			return listAppInfos;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 结束所有运行的程序
	 * @param listAppInfos MobileSpeedEntry的实例
	 * @return String 手机中可以节省多少内存
	 */
	public String clearAllRunningApp(ArrayList<MobileSpeedEntry> listAppInfos) {

		String str = "0M";
		long menSize=0;
		if (listAppInfos != null && listAppInfos.size() != 0) {
			for (int j = 0, i = 0; j < listAppInfos.size(); j++) {
				MobileSpeedEntry mobileSpeedEntry = listAppInfos.get(j);
				int successShell = stopRunningApp(mobileSpeedEntry);
				if (successShell == 1) {
					if (successShell == 1) {
						i -= 1;
						menSize+=mobileSpeedEntry.getMemorySize();
					}
				}
				Log.i("packageName = "+mobileSpeedEntry.packageName+" i = "+ i+" size = "+listAppInfos.size());
			}
			 str = Formatter.formatFileSize(context, menSize);

		}
		return str;
	}

	/**
	 * 结束所运行的程序
	 * @param entry
	 * @return int 成功与否
	 */
	public int stopRunningApp(MobileSpeedEntry entry) {
		try {
			if (entry.packageName.equalsIgnoreCase(context
					.getPackageName())) {
				return 0;
			}
			ActivityManager activityMgr = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			if (entry != null) {
				try {
					if (entry.getImportance() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
							|| entry.getImportance() == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY) {
						if (Integer.valueOf(Build.VERSION.SDK) <= Build.VERSION_CODES.DONUT) {
							activityMgr
									.restartPackage(entry.packageName);
							return 1;
						} else {
							Method method = ActivityManager.class.getDeclaredMethod(
									"killBackgroundProcesses", String.class);
							method.setAccessible(true);
							method.invoke(activityMgr,
									entry.packageName);
							return 1;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (stopAppByShellService(entry.packageName) == 1) {
				return 1;
			} else if (stopAppByAqx(entry.packageName) == 1) {
				return 1;
			} else if (stopAppByShell(entry) == 1) {
				return 1;
			}

			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
