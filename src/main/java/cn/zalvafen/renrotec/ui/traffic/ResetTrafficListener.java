/*
 * Resets traffic accounting on click: it rewrites the stored counters and baseline in
 * trafficPrefs, then dismisses clearAllDialog, the same dialog DialogCancelListener closes without
 * writing anything.
 */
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
		activity.trafficPrefs.setGprsUsedForMonthData(0L);
		activity.trafficPrefs.setGprsUsedForMonthData(0L);
		activity.trafficPrefs.setGprsUsedForDay(0L);
		activity.trafficPrefs.setGprsUsedForDay(0L);
		// The reset moment is stored in epoch milliseconds beside the byte totals taken at the
		// same time.
		activity.trafficPrefs.setTempDate(System.currentTimeMillis());
		activity.trafficPrefs.setTempGprsDataRx(TrafficStats.getMobileRxBytes());
		activity.trafficPrefs.setTempGprsDataTx(TrafficStats.getMobileTxBytes());
		activity.clearAllDialog.dismiss();
	}

}
