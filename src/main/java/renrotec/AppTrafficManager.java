package renrotec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zalvafen.renrotec.SecurityApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppTrafficManager {

	private static AppTrafficManager instance;
	private TrafficRecordStore trafficStore;
	private Context context;

	private AppTrafficManager(Context context) {
		trafficStore = TrafficRecordStore.getInstance(context);
		this.context = context;
	}

	public static AppTrafficManager getInstance(Context context) {
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException(
						"The argument context can't be null!!!");
			}
			instance = new AppTrafficManager(context);
		}
		return instance;
	}

	/**
	 * Sorts the given list in place, largest totalBytes first, and returns that same list.
	 */
	public List<AppItem> sortByTraffic(List<AppItem> data) {
		Collections.sort(data, new TrafficComparator(this));
		return data;
	}

	/**
	 * Lists apps holding INTERNET, except this package. When the flag is true every app is kept;
	 * only when it is false is the list limited to apps over 1024 bytes.
	 */
	public List<AppItem> getAppTrafficList(boolean includeSmall)
			throws IOException {
		// Fails fast unless the application set isInited.
		if (!SecurityApplication.isInited) {
			throw new IllegalStateException(
					"The traffic sdk wasn't called init by "
							+ "cn.com.eversec.trafficsdk.AppTrafficApplication.initTrafficApplication("
							+ "context)!!!");
		}
		PackageManager pm = context.getPackageManager();
		List<AppItem> result = new ArrayList<AppItem>();
		List<PackageInfo> packageInfos = PackagePermissionUtil
				.getPackagesByPermission(context,
						"android.permission.INTERNET");
		if (NetworkTypeUtils.isTrafficStatsAvailable(context)) {
			for (PackageInfo packageInfo : packageInfos) {
				if (packageInfo.packageName.equals(context.getPackageName())) {
					continue;
				}
				AppItem item = new AppItem();
				long cacheSent = TrafficStatsHelper
						.getTxBytes(packageInfo.applicationInfo.uid);
				long cacheReceived = TrafficStatsHelper
						.getRxBytes(packageInfo.applicationInfo.uid);
				// Stored records are "sent/received" strings; both parts must parse as long, or
				// parseLong throws NumberFormatException.
				String[] cache = trafficStore.getTraffic(
						packageInfo.applicationInfo.uid).split("/");
				String[] prev = trafficStore.getLastRecord(
						packageInfo.applicationInfo.uid).split("/");
				item.setUid(packageInfo.applicationInfo.uid);
				item.setIcon(pm.getApplicationIcon(packageInfo.applicationInfo));
				item.setLabel(pm.getApplicationLabel(packageInfo.applicationInfo));
				item.setPackageName(packageInfo.packageName);
				// Counter minus cached value plus the last record. E.g. tx 5000, cache 3000, last
				// 1200 gives 3200.
				item.setSentBytes(cacheSent - Long.parseLong(cache[0])
						+ Long.parseLong(prev[0]));
				item.setReceivedBytes(cacheReceived - Long.parseLong(cache[1])
						+ Long.parseLong(prev[1]));
				item.setTotalBytes(item.getSentBytes() + item.getReceivedBytes());
				if (includeSmall) {
					result.add(item);
				} else {
					if (item.getTotalBytes() > 1024) {
						result.add(item);
					}
				}
			}
		} else {
			// Without live traffic stats, only the last stored record is reported.
			for (PackageInfo packageInfo : packageInfos) {
				if (packageInfo.packageName.equals(context.getPackageName())) {
					continue;
				}
				AppItem item = new AppItem();
				String[] cache = trafficStore.getLastRecord(
						packageInfo.applicationInfo.uid).split("/");
				item.setUid(packageInfo.applicationInfo.uid);
				item.setIcon(pm.getApplicationIcon(packageInfo.applicationInfo));
				item.setLabel(pm.getApplicationLabel(packageInfo.applicationInfo));
				item.setPackageName(packageInfo.packageName);
				item.setSentBytes(Long.parseLong(cache[0]));
				item.setReceivedBytes(Long.parseLong(cache[1]));
				item.setTotalBytes(item.getSentBytes() + item.getReceivedBytes());
				if (includeSmall) {
					result.add(item);
				} else {
					if (item.getTotalBytes() > 1024) {
						result.add(item);
					}
				}
			}
		}
		return result;
	}
}
