/*
 * Stands in for the settings store of the outside security engine (package mguard) the mobile.security
 * SDK was built on; no registry serves it. Written from the SDK's calls only: the engine settings are read
 * from the default SharedPreferences under the keys of mobile.security.pandora.constant.SettingSharedConstant
 * (a settings screen writes them there); anti-theft and traffic settings are read and written the same way.
 */
package mguard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import mobile.security.pandora.constant.SettingSharedConstant;

public class Configuration {

	SharedPreferences prefs;

	Configuration(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static EngineConfiguration createEngineConfiguration(Context context) {
		return new EngineConfiguration(context);
	}

	public static AntitheftConfiguration createAntitheftConfiguration(Context context) {
		return new AntitheftConfiguration(context);
	}

	public static NetWorkConfiguration creatNetWorkConfiguration(Context context) {
		return new NetWorkConfiguration(context);
	}

	/** 拦截引擎设置：默认开启拦截，智能模式（0），每天全天 */
	public static class EngineConfiguration extends Configuration {

		EngineConfiguration(Context context) {
			super(context);
		}

		public boolean getServiceSwitch() {
			return prefs.getBoolean(SettingSharedConstant.SERVICE_SWITCH, true);
		}

		public boolean getAutoStart() {
			return prefs.getBoolean(SettingSharedConstant.AUTO_START, true);
		}

		public boolean getDelayRing() {
			return prefs.getBoolean(SettingSharedConstant.DELAY_RING, false);
		}

		public boolean getOneRingBlock() {
			return prefs.getBoolean(SettingSharedConstant.ONERING_BLOCK, false);
		}

		public boolean getAddOneRingToBlack() {
			return prefs.getBoolean(SettingSharedConstant.ONERING_AUTO_BLACK, false);
		}

		public boolean getSmsScanUrlDialog() {
			return prefs.getBoolean(SettingSharedConstant.SMS_URL_SCAN_DIALOG, false);
		}

		public String getBlockType() {
			return prefs.getString(SettingSharedConstant.BLOCK_TYPE, "0");
		}

		/** 星期位：周一为1 … 周日为64，127为每天 */
		public int getBlockCycle() {
			return prefs.getInt(SettingSharedConstant.PHONE_BLOCK_CYCLE, 127);
		}

		public String getBlocktimeStart() {
			return prefs.getString(SettingSharedConstant.PHONE_BLOCKTIME_START, "0:00");
		}

		public String getBlocktimeEnd() {
			return prefs.getString(SettingSharedConstant.PHONE_BLOCKTIME_END, "0:00");
		}
	}

	/** 防盗设置：未设置时为null */
	public static class AntitheftConfiguration extends Configuration {

		AntitheftConfiguration(Context context) {
			super(context);
		}

		public String getHelperNumber() {
			return prefs.getString("antitheft_helper_number", null);
		}

		public void setHelperNumber(String number) {
			prefs.edit().putString("antitheft_helper_number", number).commit();
		}

		public String getPassword() {
			return prefs.getString("antitheft_password", null);
		}

		public void setPassword(String password) {
			prefs.edit().putString("antitheft_password", password).commit();
		}
	}

	/** 流量设置：结算日默认1号，监测间隔默认30秒 */
	public static class NetWorkConfiguration extends Configuration {

		NetWorkConfiguration(Context context) {
			super(context);
		}

		public int getClosingDayForMonth() {
			return prefs.getInt("network_closing_day", 1);
		}

		public void setClosingDayForMonth(int day) {
			prefs.edit().putInt("network_closing_day", day).commit();
		}

		public long getTotalForMonth() {
			return prefs.getLong("network_total_month", 0);
		}

		public void setTotalForMonth(long total) {
			prefs.edit().putLong("network_total_month", total).commit();
		}

		public int getIntreval() {
			return prefs.getInt("network_interval", 30);
		}

		public void setInterval(int interval) {
			prefs.edit().putInt("network_interval", interval).commit();
		}
	}
}
