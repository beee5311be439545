package mobile.security.utils;

/**
 * SDK的日志输出，不带标签时使用"security sdk"
 */
public class Log {
	private static final String TAG = "security sdk";

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}

	public static void e(String tag, Exception e) {
		android.util.Log.e(tag == null ? TAG : tag, String.valueOf(e), e);
	}
}
