package cn.com.veltavia.renrotec.file;

import android.util.Log;

/**
 * 异常日志
 */
public class ExceptionLogger {

	private static final String TAG = "ExceptionLogger";

	public static void logException(Exception e) {
		Log.e(TAG, "异常：" + e.getMessage(), e);
	}
}
