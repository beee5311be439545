package cn.zalvafen.renrotec.module.common;

import android.content.Context;

/**
 * 省电模式：0 省电，1 超长待机，2 极限省电。
 */
public class BatteryConfig extends PreferenceHelper {

	BatteryConfig(Context context) {
		super(context, "battery_config");
	}

	public int getMode() {
		return prefs.getInt("mode", 0);
	}

	public void setMode(int mode) {
		putInt("mode", mode);
	}
}
