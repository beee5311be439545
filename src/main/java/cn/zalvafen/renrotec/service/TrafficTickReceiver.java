/*
 * Records daily mobile data use. Each broadcast reads the cumulative mobile rx and tx counters and
 * subtracts the baselines saved in traffic preferences. On ACTION_TIME_TICK, the total is inserted
 * or updated for today. If the saved date is another day, it goes to that day's record instead,
 * and the baselines and date are then moved to now. Other actions compute the fields but write
 * nothing.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;

import renrotec.NetworkRecordManager;
import renrotec.TrafficPreferences;
import renrotec.DateUtils2;

class TrafficTickReceiver extends BroadcastReceiver
{
	final TrafficMonitor monitor;

	TrafficTickReceiver(TrafficMonitor m)
	{
		monitor = m;
	}

	public void onReceive(Context context, Intent intent)
	{
		// Both helpers are fetched on the first broadcast and kept on the monitor for later ones.
		if (monitor.trafficSettings == null)
			monitor.trafficSettings = TrafficPreferences.getInstance();
		if (monitor.trafficDb == null)
			monitor.trafficDb = NetworkRecordManager.getInstance(monitor);
		monitor.rxBytes = TrafficStats.getMobileRxBytes();
		monitor.txBytes = TrafficStats.getMobileTxBytes();
		monitor.tickTime = System.currentTimeMillis();
		monitor.recordDay = DateUtils2.daysSinceBaseMillis(monitor.tickTime);
		// Example: rx 5000 and tx 2000 against baselines 3000 and 1500 give 2500 bytes since the
		// baseline.
		monitor.monthlyTraffic = (monitor.rxBytes - monitor.trafficSettings
				.getTempGprsDataRx())
				+ (monitor.txBytes - monitor.trafficSettings.getTempGprsDataTx());

		if (Intent.ACTION_TIME_TICK.equals(intent.getAction()))
		{
			if (DateUtils2.isSameDay(System.currentTimeMillis(), monitor.trafficSettings.getTempDate()))
			{
				monitor.checkMonthlyWarning();
				if (monitor.trafficDb.hasNetworkRecord(monitor.recordDay))
				{
					monitor.trafficDb.updateNetworkRecord(monitor.recordDay, 1,
							monitor.monthlyTraffic);
				} else
				{
					monitor.trafficDb.insertNetworkRecord(monitor.recordDay, 1,
							monitor.monthlyTraffic);
				}
			} else
			{
				// Usage up to now is credited to the saved day, not to today, before the baseline
				// resets.
				monitor.recordDay = DateUtils2.daysSinceBaseMillis(monitor.trafficSettings.getTempDate());
				if (monitor.trafficDb.hasNetworkRecord(monitor.recordDay))
				{
					monitor.trafficDb.updateNetworkRecord(monitor.recordDay, 1,
							monitor.monthlyTraffic);
				} else
				{
					monitor.trafficDb.insertNetworkRecord(monitor.recordDay, 1,
							monitor.monthlyTraffic);
				}
				monitor.trafficSettings.setTempGprsDataRx(monitor.rxBytes);
				monitor.trafficSettings.setTempGprsDataTx(monitor.txBytes);
				monitor.trafficSettings.setTempDate(monitor.tickTime);
			}
		}
	}
}
