package cn.zalvafen.renrotec.module.battery;

/**
 * 电池状态的回调，由 BatteryReciver 调用。
 */
public interface BatteryListener {

	/** 每次收到电量广播：电量百分比、预计可用小时数、BatteryManager 的充电状态 */
	void onBatteryChanged(int level, int duringTime, int status);

	/** 充电状态或电量变化：电源类型（BatteryManager.BATTERY_PLUGGED_*，0 为未接电源）和状态说明 */
	void onChargeStatusChanged(int plugged, String status);
}
