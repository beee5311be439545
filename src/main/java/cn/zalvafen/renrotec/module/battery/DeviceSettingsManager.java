package cn.zalvafen.renrotec.module.battery;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import renrotec.NetworkTypeUtils;

/**
 * 省电模式要改的系统设置：屏幕超时、铃声模式、自动同步、WiFi 和移动数据。
 */
public class DeviceSettingsManager {

	private static DeviceSettingsManager instance;
	private final Context context;

	private DeviceSettingsManager(Context context) {
		this.context = context.getApplicationContext();
	}

	public static DeviceSettingsManager getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceSettingsManager(context);
		}
		return instance;
	}

	/** 屏幕超时（毫秒），需要 WRITE_SETTINGS */
	public void setScreenTimeout(int millis) {
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millis);
	}

	public void applyNormalRingMode() {
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
	}

	public void disableMasterSync() {
		ContentResolver.setMasterSyncAutomatically(false);
	}

	public void enableWifi() {
		setWifiEnabled(true);
	}

	public void disableWifi() {
		setWifiEnabled(false);
	}

	private void setWifiEnabled(boolean enabled) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(enabled);
	}

	public void enableMobileData() {
		setMobileDataEnabled(context, true);
	}

	public void disableMobileData() {
		setMobileDataEnabled(context, false);
	}

	public void setMobileDataEnabled(Context ctx, boolean enabled) {
		NetworkTypeUtils.setMobileDataEnabled(ctx, enabled);
	}
}
