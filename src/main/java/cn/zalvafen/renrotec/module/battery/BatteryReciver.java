package cn.zalvafen.renrotec.module.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * 接收 ACTION_BATTERY_CHANGED（只能在代码里注册，见 SecurityApplication.initData），
 * 把最新的电量和充电状态放在静态字段里，并通知当前的监听者。
 */
public class BatteryReciver extends BroadcastReceiver {

	/** 电量百分比 */
	public static int batteryLevel = 0;
	/** 预计还能待机的小时数（满电约 4 天） */
	public static int batteryMinutes = 0;
	/** BatteryManager.BATTERY_STATUS_*：2 充电中，3 放电，4 未充电，5 已充满 */
	public static int chargeStatus = BatteryManager.BATTERY_STATUS_UNKNOWN;

	private static BatteryListener listener;

	public static void setListener(BatteryListener batteryListener) {
		listener = batteryListener;
	}

	public static void clearListener() {
		listener = null;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			return;
		}
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

		batteryLevel = scale > 0 ? level * 100 / scale : level;
		batteryMinutes = batteryLevel * 96 / 100;
		boolean statusChanged = status != chargeStatus;
		chargeStatus = status;

		BatteryListener l = listener;
		if (l != null) {
			l.onBatteryChanged(batteryLevel, batteryMinutes, status);
			if (statusChanged) {
				l.onChargeStatusChanged(plugged, statusText(status));
			}
		}
	}

	private static String statusText(int status) {
		switch (status) {
		case BatteryManager.BATTERY_STATUS_CHARGING:
			return "充电中";
		case BatteryManager.BATTERY_STATUS_DISCHARGING:
			return "放电中";
		case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
			return "未充电";
		case BatteryManager.BATTERY_STATUS_FULL:
			return "已充满";
		default:
			return "未知";
		}
	}
}
