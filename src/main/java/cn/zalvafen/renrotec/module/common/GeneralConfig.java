package cn.zalvafen.renrotec.module.common;

import android.content.Context;

/**
 * 通用设置：开机启动、通知栏、归属地显示、来电悬浮窗、升级下载状态等。
 */
public class GeneralConfig extends PreferenceHelper {

	GeneralConfig(Context context) {
		super(context, "general_config");
	}

	/** 第一次调用返回 true，之后返回 false */
	public boolean isFirstLaunch() {
		return readOnce("first_launch");
	}

	/** 第一次调用返回 true，之后返回 false（闪屏页用） */
	public boolean isFirstUsed() {
		return readOnce("first_used");
	}

	private boolean readOnce(String key) {
		boolean first = prefs.getBoolean(key, true);
		if (first) {
			saveChecked(key, false);
		}
		return first;
	}

	public void setInitialized(boolean initialized) {
		saveChecked("initialized", initialized);
	}

	public void setCallBlockEnabled(boolean enabled) {
		saveChecked("call_block_enabled", enabled);
	}

	public void setOwnNumber(String number) {
		putString("own_number", number);
	}

	/** 通知栏常驻图标 */
	public boolean isNotificationEnabled() {
		return prefs.getBoolean("show_notification", true);
	}

	public boolean isShowNotification() {
		return isNotificationEnabled();
	}

	public void setShowInTitle(boolean show) {
		saveChecked("show_notification", show);
	}

	public boolean isAutoBootEnabled() {
		return prefs.getBoolean("auto_start", true);
	}

	public void setAutoStart(boolean autoStart) {
		saveChecked("auto_start", autoStart);
	}

	public boolean isMemoryFloatWindowEnabled() {
		return prefs.getBoolean("memory_float_window", false);
	}

	/** 号码归属地显示（去电和来电） */
	public boolean isPhoneLocalEnabled() {
		return prefs.getBoolean("show_address", true);
	}

	public boolean isAttributionShowEnabled() {
		return isPhoneLocalEnabled();
	}

	public void setShowAddress(boolean show) {
		saveChecked("show_address", show);
	}

	/** 来电悬浮窗风格：1 完整，2 智能 */
	public int getCallFloatingStyle() {
		return prefs.getInt("call_floating_style", 1);
	}

	/** 悬浮窗位置固定时为 true，否则可拖动并记住位置 */
	public boolean isCallFloatingLocation() {
		return prefs.getBoolean("call_floating_location", false);
	}

	/** 是否正在下载升级包 */
	public boolean isDownload() {
		return prefs.getBoolean("downloading", false);
	}

	public Boolean isDownloading() {
		return Boolean.valueOf(isDownload());
	}

	public void setDownload(boolean downloading) {
		saveChecked("downloading", downloading);
	}

	/** 上次检查升级的日期（一年中的第几天） */
	public void setAutoUpdateDate(int dayOfYear) {
		putInt("auto_update_date", dayOfYear);
	}

	public void setUpdateCheck(int check) {
		putInt("update_check", check);
	}

	public void setUpdating(boolean updating) {
		saveChecked("updating", updating);
	}

	/** 用户协议和引导页：还没接受过，或接受时是另一个版本，就再显示 */
	public boolean isShowAgreement(int versionCode) {
		return prefs.getBoolean("show_agreement", true) || prefs.getInt("version_code", 0) != versionCode;
	}

	public void setShowAgreement(boolean show) {
		saveChecked("show_agreement", show);
	}

	public void setVersionCode(int versionCode) {
		putInt("version_code", versionCode);
	}
}
