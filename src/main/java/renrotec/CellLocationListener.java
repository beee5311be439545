package renrotec;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;

import cn.zalvafen.renrotec.service.GuardService;

/**
 * 监听基站位置变化：变化时置 GuardService.enabled，一分钟内没有新的变化则由 DelayedStopHandler 清除
 */
public class CellLocationListener extends PhoneStateListener implements ServiceOwner {
	private static final long STOP_DELAY = 60 * 1000L;

	private final GuardService service;
	private final DelayedStopHandler stopHandler;

	public CellLocationListener(GuardService service) {
		this.service = service;
		this.stopHandler = new DelayedStopHandler(this);
	}

	@Override
	public void onCellLocationChanged(CellLocation location) {
		Logger.logDebug("CellLocationListener", "基站位置变化：" + location);
		GuardService.enabled = true;
		stopHandler.removeMessages(1);
		stopHandler.sendEmptyMessageDelayed(1, STOP_DELAY);
	}
}
