package cn.zalvafen.renrotec.ui.traffic;

import android.net.TrafficStats;
import android.view.View;

class ResetTrafficListener implements View.OnClickListener {
	final TrafficSettingActivity activity;

	ResetTrafficListener (TrafficSettingActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		// clear the counters and take the current mobile totals as the new baseline
		activity.trafficPrefs.setMonthRxUsed(0L);
		activity.trafficPrefs.setMonthTxUsed(0L);
		activity.trafficPrefs.setDayRxUsed(0L);
		activity.trafficPrefs.setDayTxUsed(0L);
		activity.trafficPrefs.setResetTime(System.currentTimeMillis());
		// Storing the current mobile totals as the base means later usage counts from this moment,
		// not from device boot.
		activity.trafficPrefs.setMobileRxBase(TrafficStats.getMobileRxBytes());
		activity.trafficPrefs.setMobileTxBase(TrafficStats.getMobileTxBytes());
		activity.clearAllDialog.dismiss();
	}

}
