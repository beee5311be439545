package cn.zalvafen.renrotec.module.common;

import android.content.Context;

/**
 * 手机防盗设置：密码、安全号码（接收通知的手机号）、发送人姓名、SIM 卡 IMSI 和各开关。
 * 未设置或已清空（存 ""）的文字项返回 null。
 */
public class AntitheftConfig extends PreferenceHelper {

	AntitheftConfig(Context context) {
		super(context, "antitheft_config");
	}

	public String getPassword() {
		return prefs.getString("password", null);
	}

	public void setPassword(String password) {
		putString("password", password);
	}

	public String getMobileNumber() {
		return prefs.getString("mobile_number", null);
	}

	public void setMobileNumber(String number) {
		putString("mobile_number", number);
	}

	/** 安全号码，即 setMobileNumber 保存的号码 */
	public String getSafeNumber() {
		return getMobileNumber();
	}

	public String getName() {
		return prefs.getString("name", null);
	}

	public void setName(String name) {
		putString("name", name);
	}

	/** 短信里署名的发送人，即 setName 保存的姓名 */
	public String getSenderName() {
		return getName();
	}

	public String getImsi() {
		return prefs.getString("imsi", null);
	}

	public void setImsi(String imsi) {
		putString("imsi", imsi);
	}

	public boolean isAntitheftEnabled() {
		return prefs.getBoolean("antitheft_enabled", false);
	}

	public void setAntitheftEnabled(boolean enabled) {
		saveChecked("antitheft_enabled", enabled);
	}

	public boolean isSimAntitheftEnabled() {
		return prefs.getBoolean("sim_antitheft_enabled", false);
	}

	public void setSimAntitheftEnabled(boolean enabled) {
		saveChecked("sim_antitheft_enabled", enabled);
	}

	public boolean isLockScreenEnabled() {
		return prefs.getBoolean("lock_screen_enabled", false);
	}

	public void setLockScreenEnabled(boolean enabled) {
		saveChecked("lock_screen_enabled", enabled);
	}
}
