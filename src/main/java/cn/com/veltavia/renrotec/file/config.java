package cn.com.veltavia.renrotec.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录某个页面的进入次数（每调用一次加一，返回加一后的次数）
 */
public class config {

	private static final String PREFS_NAME = "config";

	public static int getCount(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		int count = sp.getInt(key, 0) + 1;
		sp.edit().putInt(key, count).commit();
		return count;
	}
}
