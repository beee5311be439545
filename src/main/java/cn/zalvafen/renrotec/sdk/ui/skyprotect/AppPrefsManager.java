package cn.zalvafen.renrotec.sdk.ui.skyprotect;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 云防护的设置（是否已开通VIP等），保存在 SharedPreferences "skyprotect" 中
 */
public class AppPrefsManager {
	private SharedPreferences prefs;

	private AppPrefsManager(Context context) {
		prefs = context.getSharedPreferences("skyprotect", Context.MODE_PRIVATE);
	}

	public static AppPrefsManager getInstance(Context context) {
		return new AppPrefsManager(context);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}
}
