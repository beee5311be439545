package cn.zalvafen.renrotec.module.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import cn.zalvafen.renrotec.SecurityApplication;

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
	/** 最近一次给悬浮助手的电量提示（见 showTip） */
	private static int lastTip = 0;

	public static void setListener(BatteryListener batteryListener) {
		listener = batteryListener;
	}

	public static void clearListener() {
		listener = null;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

		int oldLevel = batteryLevel;
		batteryLevel = scale > 0 ? level * 100 / scale : level;
		batteryMinutes = batteryLevel * 96 / 100;
		// 充电状态或电量变了都要重画时间（充满所需时间随电量变化）
		boolean statusChanged = status != chargeStatus || batteryLevel != oldLevel;
		chargeStatus = status;

		BatteryListener l = listener;
		if (l != null) {
			l.onBatteryChanged(batteryLevel, batteryMinutes, status);
			if (statusChanged) {
				l.onChargeStatusChanged(plugged, statusText(status));
			}
		}
		showTip(batteryLevel, status, plugged);
	}

	/**
	 * 悬浮助手的电量提示（SecurityApplication.showTippsMessage）：未接电源时电量不超过 20% 提示电量不足（7），
	 * 不超过 5% 提示即将耗尽（3），充满时提示拔下充电器（8），每种只在变化时提示一次；其余情况（0）关掉还开着的电量提示。
	 */
	private static void showTip(int level, int status, int plugged) {
		int tip = 0;
		if (status == BatteryManager.BATTERY_STATUS_FULL) {
			tip = 8;
		} else if (plugged == 0 && level <= 5) {
			tip = 3;
		} else if (plugged == 0 && level <= 20) {
			tip = 7;
		}
		if (tip == lastTip) {
			return;
		}
		lastTip = tip;
		if (tip != 0) {
			SecurityApplication.isBatteryTipState = true;
		}
		SecurityApplication.showTippsMessage(tip);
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
