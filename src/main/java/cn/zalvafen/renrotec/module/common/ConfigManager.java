package cn.zalvafen.renrotec.module.common;

import android.content.Context;

/**
 * 各项设置的入口。每次调用都返回一个新对象，数据都在同一份 SharedPreferences 里，
 * 所以一个对象写入的值另一个对象马上能读到。
 */
public class ConfigManager {

	public static GeneralConfig createConfiguration(Context context) {
		return new GeneralConfig(context);
	}

	public static VirusConfig createVirusConfiguration(Context context) {
		return new VirusConfig(context);
	}

	public static PandoraConfig createPandoraConfiguration(Context context) {
		return new PandoraConfig(context);
	}

	public static AntitheftConfig createAntitheftConfiguration(Context context) {
		return new AntitheftConfig(context);
	}

	public static BatteryConfig createBatteryConfiguration(Context context) {
		return new BatteryConfig(context);
	}
}
