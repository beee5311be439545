package cn.zalvafen.renrotec.module.common;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 病毒查杀设置和病毒库版本。三个开关对应体检项 1 云查杀、2 安装监控、3 病毒库自动更新。
 */
public class VirusConfig extends PreferenceHelper {

	private static final String CLOUD_SCAN = "virus_auto_cloud_scan_enabled";
	private static final String MONITOR = "virus_monitor_enabled";
	private static final String DB_AUTO_UPDATE = "virus_db_auto_update_enabled";

	VirusConfig(Context context) {
		super(context, "virus_config");
	}

	/** 体检项 1：自动云查杀 */
	public boolean isAutoCloudScanEnabled() {
		return prefs.getBoolean(CLOUD_SCAN, false);
	}

	public void setAutoCloudScanEnabled(boolean enabled) {
		saveChecked(CLOUD_SCAN, enabled);
	}

	public void setAutoWindKill(boolean enabled) {
		setAutoCloudScanEnabled(enabled);
	}

	/** 体检页对第 1 项用的名字 */
	public boolean isInstallMonitorEnabled() {
		return isAutoCloudScanEnabled();
	}

	public void setInstallMonitorEnabled(boolean enabled) {
		setAutoCloudScanEnabled(enabled);
	}

	/** 体检项 2：新装软件监控 */
	public boolean isMonitorEnabled() {
		return prefs.getBoolean(MONITOR, true);
	}

	public void setMonitorEnabled(boolean enabled) {
		saveChecked(MONITOR, enabled);
	}

	public void setListenPhone(boolean enabled) {
		setMonitorEnabled(enabled);
	}

	/** 体检页对第 2 项用的名字 */
	public boolean isRealtimeProtectionEnabled() {
		return isMonitorEnabled();
	}

	public void setRealtimeProtectionEnabled(boolean enabled) {
		setMonitorEnabled(enabled);
	}

	/** 体检项 3：病毒库自动更新 */
	public boolean isDbAutoUpdateEnabled() {
		return prefs.getBoolean(DB_AUTO_UPDATE, true);
	}

	public void setDbAutoUpdateEnabled(boolean enabled) {
		saveChecked(DB_AUTO_UPDATE, enabled);
	}

	public void setAutoUpdateVirus(boolean enabled) {
		setDbAutoUpdateEnabled(enabled);
	}

	/** 体检页对第 3 项用的名字 */
	public boolean isAutoUpdateEnabled() {
		return isDbAutoUpdateEnabled();
	}

	public void setAutoUpdateEnabled(boolean enabled) {
		setDbAutoUpdateEnabled(enabled);
	}

	/** 连上 WiFi 时检查病毒库更新 */
	public boolean isWifiUpdateEnabled() {
		return prefs.getBoolean("wifi_update_enabled", true);
	}

	public String getDbVersion() {
		return prefs.getString("db_version", "0");
	}

	/** 保存病毒库版本，同时记下这次更新的时间 */
	public void setDbVersion(String version) {
		prefs.edit().putString("db_version", version)
				.putString("last_db_update_time", now()).commit();
	}

	public void setVirusDbVersion(String version) {
		setDbVersion(version);
	}

	public void setVirusLibVersion(String version) {
		setDbVersion(version);
	}

	/** yyyy-MM-dd HH:mm:ss；从未更新过时记为第一次读取的时间 */
	public String getLastDatabaseUpdateTime() {
		return getTime("last_db_update_time");
	}

	public String getLastSaftUpdateTime() {
		return getTime("last_saft_update_time");
	}

	private String getTime(String key) {
		String time = prefs.getString(key, null);
		if (time == null) {
			time = now();
			putString(key, time);
		}
		return time;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** 病毒库版本检查的请求体 */
	public JSONArray toJson() throws JSONException {
		JSONArray body = new JSONArray();
		JSONObject info = new JSONObject();
		info.put("version", getDbVersion());
		body.put(info);
		return body;
	}

	public JSONArray buildRequest() throws JSONException {
		return toJson();
	}
}
