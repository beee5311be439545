package cn.com.veltavia.renrotec.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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

	public static int getVersionCode(Context paramContext) {
		try {
			PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
			return localPackageInfo.versionCode;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	public static String getVersionName(Context paramContext) {
		try {
			PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 0);
			return localPackageInfo.versionName;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return "";
	}

	public static String getChannel(Context paramContext) {
		String str = "";
		try {
			ApplicationInfo localApplicationInfo = paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), 128);

			str = localApplicationInfo.metaData.getString("channel");
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return str;
	}

	public static void createAppDirs() {
		if (!Environment.getExternalStorageState().equals("mounted")) {
			SecretApplication.workDirEnabled = false;
			return;
		}
		File localFile1 = Environment.getExternalStorageDirectory();
		File localFile2 = new File(localFile1, "tianyiweishi");
		if (!localFile2.exists()) {
			localFile2.mkdir();
		}
		File localFile3 = new File(localFile2, "images");
		if (!localFile3.exists()) {
			localFile3.mkdir();
		}
		File localFile4 = new File(localFile2, "download");
		if (!localFile4.exists()) {
			localFile4.mkdir();
		}
		SecretApplication.rootDir = localFile2;
		SecretApplication.imageDir = localFile3;
		SecretApplication.downloadDir = localFile4;
		// 私密视频、私密文件的隐藏目录也在这里定，与上面的目录同时有效
		SecretApplication.secretDir = new File(localFile2, ".secret");
		SecretApplication.hiddenDir = new File(localFile2, ".hidden");
		SecretApplication.secretDir.mkdirs();
		SecretApplication.hiddenDir.mkdirs();
	}

	public static String getDeviceId2(Context paramContext) {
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

	public static boolean validatePhone(Context paramContext, String paramString) {
		String str = null;
		int k;
		switch (k = checkPhoneLength(paramString, 11)) {
			case -1:
				str = "手机号长度不小于11";
				break;
			case 0:
				str = "手机号不能为空";
				break;
		}

		if (1 != k) {

			ToastUtil.showToast(paramContext, str);
		}
		return 1 == k;
	}

	public static int checkPhoneLength(String paramString, int paramInt) {
		if (paramString != null) {
			String str = paramString.trim();
			if ((null != str) && (!"".equals(str))) {
				int i = str.length();
				int j = i < paramInt ? -1 : 1;
				return j;
			}
		}
		return 0;
	}

	public static String formatTime(long paramLong) {
		Date localDate1 = new Date(paramLong);
		Date localDate2 = new Date(System.currentTimeMillis());
		Object localObject;
		if (DateUtils.isToday(paramLong)) {
			localObject = new SimpleDateFormat("HH:mm");
		} else {
			if (localDate1.getYear() != localDate2.getYear()) {
				localObject = new SimpleDateFormat("yyyy-MM-dd");
			} else
			localObject = new SimpleDateFormat("MM-dd HH:mm");
		}
		
		String str = ((SimpleDateFormat) localObject).format(localDate1);
		return str;
	}

	public static int dipToPx(Context paramContext, float paramFloat) {
		float f = paramContext.getResources().getDisplayMetrics().density;

		return (int) (paramFloat * f + 0.5F);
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
