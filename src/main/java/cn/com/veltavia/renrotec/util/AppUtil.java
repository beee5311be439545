/*
 * Static helpers used across the app: reading the package's version and channel meta-data, and
 * setting up the external storage folders published through SecretApplication's static fields.
 * Others read telephony identifiers, check phone number input, format timestamps and convert dip
 * to pixels. createAppDirs is the helper that writes shared state, and it leaves the directory
 * fields unset when storage is not mounted.
 */
package cn.com.veltavia.renrotec.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import cn.com.veltavia.renrotec.SecretApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具类
 */
public final class AppUtil {

	/**
	 * Any lookup failure is printed and reported as 0.
	 */
	public static int getVersionCode(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Reads the meta-data entry named channel. If the application has no meta-data, the resulting
	 * exception is caught and the initial value is returned. If the key is missing,
	 * Bundle.getString yields null.
	 */
	public static String getChannel(Context context) {
		String str = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			str = appInfo.metaData.getString("channel");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return str;
	}

	public static void createAppDirs() {
		// Any state other than mounted flags work directories off and returns before any directory
		// field is assigned.
		if (!Environment.getExternalStorageState().equals("mounted")) {
			SecretApplication.workDirEnabled = false;
			return;
		}
		File storageDir = Environment.getExternalStorageDirectory();
		File rootDir = new File(storageDir, "tianyiweishi");
		if (!rootDir.exists()) {
			// mkdir creates a single level, so the root must exist before images and download are
			// created inside it.
			rootDir.mkdir();
		}
		File imageDir = new File(rootDir, "images");
		if (!imageDir.exists()) {
			imageDir.mkdir();
		}
		File downloadDir = new File(rootDir, "download");
		if (!downloadDir.exists()) {
			downloadDir.mkdir();
		}
		SecretApplication.rootDir = rootDir;
		SecretApplication.imageDir = imageDir;
		SecretApplication.downloadDir = downloadDir;
		// 私密视频、私密文件的隐藏目录也在这里定，与上面的目录同时有效
		SecretApplication.secretDir = new File(rootDir, ".secret");
		SecretApplication.hiddenDir = new File(rootDir, ".hidden");
		SecretApplication.secretDir.mkdirs();
		SecretApplication.hiddenDir.mkdirs();
	}

	public static String getDeviceId2(Context paramContext) {
		// Returns a fixed fallback string when the telephony service reports a null or empty
		// device id.
		String str = ((TelephonyManager) paramContext.getSystemService("phone")).getDeviceId();
		if ((str == null) || (str.length() == 0)) {
			str = "exampleco";
		}
		return str;
	}

	public static String getSubscriberId2(Context paramContext) {
		String str = ((TelephonyManager) paramContext.getSystemService("phone")).getSubscriberId();
		if ((str == null) || (str.length() == 0)) {
			str = "";
		}
		return str;
	}

	public static boolean validatePhone(Context context, String phone) {
		String str = null;
		int k;
		// checkPhoneLength returns 1 for valid, -1 for too short, and 0 for null or blank. For
		// example, a trimmed 5-character input yields -1, a toast with the length message, and
		// false.
		switch (k = checkPhoneLength(phone, 11)) {
			case -1:
				str = "手机号长度不小于11";
				break;
			case 0:
				str = "手机号不能为空";
				break;
		}

		if (1 != k) {

			ToastUtil.showToast(context, str);
		}
		return 1 == k;
	}

	/**
	 * Length is counted in characters on the trimmed string, not in digits, so any 11-character
	 * text passes.
	 */
	public static int checkPhoneLength(String phone, int minLength) {
		if (phone != null) {
			String str = phone.trim();
			if ((null != str) && (!"".equals(str))) {
				int i = str.length();
				return i < minLength ? -1 : 1;
			}
		}
		return 0;
	}

	public static String formatTime(long timeMillis) {
		Date date = new Date(timeMillis);
		Date now = new Date(System.currentTimeMillis());
		Object format;
		// There are three cases. A time from today shows only the hour and minute, and one from a
		// different calendar year shows the full date without a time. Any other day in the current
		// year shows month, day and time.
		if (DateUtils.isToday(timeMillis)) {
			format = new SimpleDateFormat("HH:mm");
		} else {
			if (date.getYear() != now.getYear()) {
				format = new SimpleDateFormat("yyyy-MM-dd");
			} else
			format = new SimpleDateFormat("MM-dd HH:mm");
		}
		
		return ((SimpleDateFormat) format).format(date);
	}

	public static int dipToPx(Context context, float dip) {
		float f = context.getResources().getDisplayMetrics().density;

		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dip at density
		// 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dip * f + 0.5F);
	}

	public static boolean isNullOrEmpty(String str) {
		return (null == str) || ("".equals(str));
	}

	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static final Uri mediaImagesUri = Uri.parse("content://media/external/images/media/");
	private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
	private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
	private static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
}
