package mobile.security.netfilter.api;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobile.security.netfilter.DroidApp;
import mobile.security.optimize.api.ShellUtils;
import mobile.security.utils.Log;

/**
 * 联网防火墙：通过iptables禁止选中的应用使用Wifi(wlan+)或2G/3G(rmnet+)网络，需root
 */
public class NetFilterApi {
	private static final String TAG = "NetFilterApi";
	private static final String PREFS = "NetFilterRules";
	private static final String CHAIN = "secfilter";

	/** 最近一次getApps得到的应用列表 */
	public static DroidApp[] applications;

	public static boolean assertBinaries(Context ctx, boolean showErrors) {
		boolean ok = new File("/system/bin/iptables").exists();
		if (!ok && showErrors) {
			Log.e(TAG, "系统中没有iptables");
		}
		return ok;
	}

	/**
	 * 列出申请了联网权限的应用，选中状态取自已保存的规则
	 */
	public static DroidApp[] getApps(Context ctx) {
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String wifi = prefs.getString("wifi", "|");
		String g3 = prefs.getString("3g", "|");
		PackageManager pm = ctx.getPackageManager();
		List<DroidApp> apps = new ArrayList<DroidApp>();
		for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
			if (info.requestedPermissions == null || info.applicationInfo == null) {
				continue;
			}
			for (String permission : info.requestedPermissions) {
				if (Manifest.permission.INTERNET.equals(permission)) {
					int uid = info.applicationInfo.uid;
					apps.add(new DroidApp(uid, info.applicationInfo.loadLabel(pm).toString(), info.packageName,
							info.applicationInfo.loadIcon(pm), wifi.contains("|" + uid + "|"), g3.contains("|" + uid + "|")));
					break;
				}
			}
		}
		applications = apps.toArray(new DroidApp[apps.size()]);
		return applications;
	}

	/**
	 * 保存applications中的选中状态
	 */
	public static void saveRules(Context ctx) {
		StringBuilder wifi = new StringBuilder("|");
		StringBuilder g3 = new StringBuilder("|");
		if (applications != null) {
			for (DroidApp app : applications) {
				if (app.selected_wifi) {
					wifi.append(app.uid).append('|');
				}
				if (app.selected_3g) {
					g3.append(app.uid).append('|');
				}
			}
		}
		ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("wifi", wifi.toString()).putString("3g", g3.toString()).commit();
	}

	public static boolean hasRootAccess(Context ctx, boolean showErrors, NetFilterListener listener) {
		List<String> commands = new ArrayList<String>();
		commands.add("id");
		boolean ok = ShellUtils.execAsRoot(commands.toArray(new String[commands.size()]));
		if (!ok && listener != null) {
			listener.setOnRootFailure();
		}
		if (!ok && showErrors) {
			Log.e(TAG, "无法获取root权限");
		}
		return ok;
	}

	public static boolean purgeIptables(Context ctx, boolean showErrors) {
		List<String> commands = new ArrayList<String>();
		commands.add("iptables -D OUTPUT -j " + CHAIN);
		commands.add("iptables -F " + CHAIN);
		commands.add("iptables -X " + CHAIN);
		boolean ok = ShellUtils.execAsRoot(commands.toArray(new String[commands.size()]));
		if (!ok && showErrors) {
			Log.e(TAG, "清除规则失败");
		}
		return ok;
	}

	public static boolean applyIptablesRules(Context ctx, boolean showErrors) {
		purgeIptables(ctx, false);
		SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		List<String> commands = new ArrayList<String>();
		commands.add("iptables -N " + CHAIN);
		commands.add("iptables -A OUTPUT -j " + CHAIN);
		for (String uid : prefs.getString("wifi", "").split("\\|")) {
			if (uid.length() > 0) {
				commands.add("iptables -A " + CHAIN + " -o wlan+ -m owner --uid-owner " + uid + " -j REJECT");
			}
		}
		for (String uid : prefs.getString("3g", "").split("\\|")) {
			if (uid.length() > 0) {
				commands.add("iptables -A " + CHAIN + " -o rmnet+ -m owner --uid-owner " + uid + " -j REJECT");
			}
		}
		boolean ok = ShellUtils.execAsRoot(commands.toArray(new String[commands.size()]));
		if (!ok && showErrors) {
			Log.e(TAG, "应用规则失败");
		}
		return ok;
	}
}
