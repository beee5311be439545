package cn.zalvafen.renrotec.module.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 一个 SharedPreferences 文件的读写，配置类和 ProcessListStore 都在它上面保存。
 */
public class PreferenceHelper {

	protected final SharedPreferences prefs;

	public PreferenceHelper(Context context, String name) {
		this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void saveChecked(String key, boolean checked) {
		prefs.edit().putBoolean(key, checked).commit();
	}

	/** 存 "" 即清除该项，之后读出 null（未设置） */
	protected void putString(String key, String value) {
		prefs.edit().putString(key, "".equals(value) ? null : value).commit();
	}

	protected void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
