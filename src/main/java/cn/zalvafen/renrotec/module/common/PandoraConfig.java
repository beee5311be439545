package cn.zalvafen.renrotec.module.common;

import android.content.Context;

/**
 * 骚扰拦截设置。与 cn.zalvafen.renrotec.pandora.PandoraConfig（联系人记录）不是一回事。
 */
public class PandoraConfig extends PreferenceHelper {

	PandoraConfig(Context context) {
		super(context, "pandora_config");
	}

	/** 拦截服务总开关 */
	public boolean isServiceEnabled() {
		return prefs.getBoolean("service_enabled", true);
	}

	public void setServiceEnabled(boolean enabled) {
		saveChecked("service_enabled", enabled);
	}

	/**
	 * 拦截模式 0..5：0 黑名单及隐藏号码，1 黑名单，2 只接听联系人，3 拒接所有，4 接听所有，5 只接听白名单
	 */
	public int getBlockMode() {
		return prefs.getInt("block_mode", 0);
	}

	public void setMode(int mode) {
		putInt("block_mode", mode);
	}

	/** 电话拦截回复音，reply_sound_array 的下标 */
	public int getBlockBackTone() {
		return prefs.getInt("block_back_tone", 0);
	}

	public void setBlockBackTone(int tone) {
		putInt("block_back_tone", tone);
	}

	/** 响一声电话的上报方式，4 表示关闭 */
	public int getCallReportMode() {
		return prefs.getInt("call_report_mode", 0);
	}

	public boolean isNotificationBarEnabled() {
		return prefs.getBoolean("notification_bar_enabled", true);
	}

	/** 未接陌生来电联网查询标记并弹屏，与“未接来电备注提示”同一开关 */
	public boolean isCloudQueryEnabled() {
		return isMissIncomingRemarkPrompt();
	}

	/** 响一声提示 */
	public boolean isShortCall2BlackEnabled() {
		return prefs.getBoolean("short_ring", false);
	}

	public void setShortCall2BlackEnabled(boolean enabled) {
		saveChecked("short_ring", enabled);
	}

	public void setShortRing(boolean enabled) {
		setShortCall2BlackEnabled(enabled);
	}

	/** 陌生号码通话超过两分钟后提示加入联系人 */
	public boolean isLongCall2ContactsEnabled() {
		return prefs.getBoolean("long_call_to_contacts", true);
	}

	public boolean isHideNumber() {
		return prefs.getBoolean("hide_number", false);
	}

	public void setHideNumber(boolean hide) {
		saveChecked("hide_number", hide);
	}

	public boolean isCallWaitingEnabled() {
		return prefs.getBoolean("call_waiting", false);
	}

	public void setCallWaiting(boolean enabled) {
		saveChecked("call_waiting", enabled);
	}

	/** 未接来电的备注提示 */
	public boolean isMissIncomingRemarkPrompt() {
		return prefs.getBoolean("miss_call_remark", true);
	}

	public void setMissCallRemark(boolean enabled) {
		saveChecked("miss_call_remark", enabled);
	}

	public void setPromptEnabled(boolean enabled) {
		setMissCallRemark(enabled);
	}
}
