package renrotec;

import android.content.Context;

/**
 * SIM 卡状态：1 表示可用，0 表示无卡或不可用。
 */
public class SimStateProbe {

	public static int getSimState(Context context) {
		return DeviceInfo.getInstance(context).getSimState();
	}
}
