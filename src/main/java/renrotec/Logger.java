/*
 * Wraps android.util.Log behind a global switch set by init. While debugEnabled is false, the
 * default, every method prints nothing. logLevel stays 0, so once logging is enabled the debug,
 * info and error calls all pass their level checks.
 */
package renrotec;

import android.content.Context;
import android.util.Log;

public class Logger {

	private static int logLevel = 0;
	private static boolean debugEnabled = false;
	private static boolean defaultEnabled = true;
	
	private static Context appContext = null;

	/**
	 * Only stores the context; logging stays off until init passes true.
	 */
	public static void setContext(Context context){
		appContext = context;
	}
	
	public static void init(Context context, boolean enabled) {
		appContext = context;
		debugEnabled = enabled;
	}
	
	/**
	 * Logs as an error under the fixed default tag with tag folded into the message, for example
	 * "net: java.io.IOException"; a null exception prints "net: null".
	 */
	public static void logException(String tag, Exception e) {
		if (debugEnabled) {
			String message;
			if(e == null){
				message = tag + ": null";
			}else{
				message = tag + ": " + e.toString();
			}
			logError(message);
		}
	}

	public static void logDebug(String tag, String info) {
		if (debugEnabled && logLevel <= 1) {
			Log.d(tag, info);
		}
	}

	public static void logError(String info) {
		logErrorWithTag("yidong", info);
	}

	public static void logErrorWithTag(String tag, String info) {
		if (debugEnabled && logLevel <= 4) {
			// A null info logs a placeholder message under the default tag instead of the given
			// tag.
			if(info != null){
				Log.e(tag, info);
			}else{
				Log.e("yidong", "info null");
			}
		}
	}

	public static void logInfo(String tag, String info) {
		if (debugEnabled && logLevel <= 2) {
			Log.i(tag, info);
		}
	}
}
