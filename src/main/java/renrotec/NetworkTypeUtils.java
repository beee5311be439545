package renrotec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * 网络类型、连接状态和移动数据开关
 */
public class NetworkTypeUtils {
	/** 没有可用网络时的类型 */
	public static final int TYPE_NONE = -1;

	/**
	 * 能否统计流量：/proc/uid_stat 存在，或系统的 TrafficStats 支持统计
	 */
	public static boolean isTrafficStatsAvailable(Context context) {
		return new File("/proc/uid_stat").isDirectory()
				|| TrafficStats.getTotalRxBytes() != TrafficStats.UNSUPPORTED;
	}

	/**
	 * 当前网络类型（ConnectivityManager.TYPE_*），没有网络时为 TYPE_NONE
	 */
	public static int getActiveNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return info.getType();
		}
		return TYPE_NONE;
	}

	/**
	 * 该类型是否表示有网络连接
	 */
	public static boolean isActiveType(int type) {
		return type != TYPE_NONE;
	}

	public static boolean isConnected(Context context) {
		return isActiveType(getActiveNetworkType(context));
	}

	/**
	 * 打开或关闭移动数据（TelephonyManager.setDataEnabled，调用失败时只记录日志）
	 */
	public static void setMobileDataEnabled(Context context, boolean enabled) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			tm.setDataEnabled(enabled);
		} catch (Exception e) {
			Logger.logException("setMobileDataEnabled", e);
		}
	}
}
