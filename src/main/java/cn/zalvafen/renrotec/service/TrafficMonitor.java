/*
 * Service that, on creation, stores a baseline of mobile receive and transmit byte counts with a
 * date in TrafficPreferences, then registers TrafficTickReceiver for the per-minute time tick.
 * checkMonthlyWarning compares the billing-cycle usage with the configured limit and opens the
 * monthly warning screen at most once per month value. It reads monthlyTraffic and recordDay,
 * which are package-visible and never assigned in this class.
 */
package cn.zalvafen.renrotec.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.IBinder;

import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.ui.traffic.TrafficWarnDialogForMonth;

import java.util.Calendar;
import java.util.GregorianCalendar;

import renrotec.DateUtils2;
import renrotec.NetworkRecord;
import renrotec.NetworkRecordManager;
import renrotec.TrafficPreferences;

public class TrafficMonitor extends Service {
    long tickTime;

    long rxBytes;

    long txBytes;

    /**
     * Day index on the same scale as DateUtils2.daysSinceBase. Records from the cycle start
     * through recordDay - 1 are summed, so the day recordDay itself is not read from the database.
     */
    int recordDay;

    long monthlyTraffic;

    NetworkRecordManager trafficDb;

    TrafficPreferences trafficSettings;

    /**
     * Created with the service so that onDestroy unregisters the same instance registered in
     * onCreate.
     */
    private TrafficTickReceiver tickReceiver = new TrafficTickReceiver(this);

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
	    super.onCreate();    
	    updateTrafficStats();
	}

	@Override
	public void onDestroy() {
	    unregisterReceiver(tickReceiver);
	    super.onDestroy();
	}
	
	private void updateTrafficStats() {
	    trafficDb = NetworkRecordManager.getInstance(this);
	    trafficSettings = TrafficPreferences.getInstance();
	    
		long mobileRxBytes = TrafficStats.getMobileRxBytes();
		long mobileTxBytes = TrafficStats.getMobileTxBytes();
		// First run: store the current counters and the current time as the baseline, then clear
		// the first-run flag.
		if(trafficSettings.isFirst()){
		    trafficSettings.setTempGprsDataRx(mobileRxBytes);
			trafficSettings.setTempGprsDataTx(mobileTxBytes);
			trafficSettings.setFirst(false);
			trafficSettings.setTempDate(System.currentTimeMillis());
		}else{
			long savedTxBytes = trafficSettings.getTempGprsDataTx();
			
			long currentTime = System.currentTimeMillis();
			long lastTime = trafficSettings.getTempDate();
			
			// On a new day the baseline and date are always reset. On the same day the baseline is
			// reset only after a counter drop, and the date stays as it was.
			if(DateUtils2.isSameDay(lastTime, currentTime)){
				// TrafficStats counts restart at boot, so a stored transmit count above the
				// current one means the counters restarted. For example, stored 5000000 against
				// current 120000 resets both values.
				if(savedTxBytes > mobileTxBytes){
				    trafficSettings.setTempGprsDataRx(mobileRxBytes);
					trafficSettings.setTempGprsDataTx(mobileTxBytes);
				}
			}else{
				trafficSettings.setTempGprsDataRx(mobileRxBytes);
				trafficSettings.setTempGprsDataTx(mobileTxBytes);
				trafficSettings.setTempDate(System.currentTimeMillis());
			}					
		}
		
		// The tick receiver is registered only after the baseline is settled.
		registerTickReceiver();
	}
	
    private void registerTickReceiver() {
        IntentFilter tickFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        registerReceiver(tickReceiver, tickFilter);
    }
	
    /**
     * Does nothing when the traffic alarm is off or no total is set. Usage is today's
     * monthlyTraffic, plus the stored month adjustment, plus every daily record from the cycle
     * start up to the day before recordDay.
     */
    final void checkMonthlyWarning() {
        if (trafficSettings.getTrafficAlarmStatus() && trafficSettings.getTotalGprs() > 0){
           // monthlyTraffic只是今天的流量；本月已用与流量首页相同，再加上结算日起此前各天的记录和校正的用量
           long monthUsed = monthlyTraffic + trafficSettings.getGprsUsedForMonthData();
           // The cycle starts on this month's closing day, moved back one month when today falls
           // earlier. With closing day 15, the 3rd gives the 15th of last month and the 20th gives
           // the 15th of this month.
           Calendar cycleStart = new GregorianCalendar();
           int today = cycleStart.get(Calendar.DAY_OF_MONTH);
           cycleStart.set(Calendar.DAY_OF_MONTH, trafficSettings.getGprsClosingDay());
           if (today < trafficSettings.getGprsClosingDay()) {
               cycleStart.add(Calendar.MONTH, -1);
           }
           for (NetworkRecord record : trafficDb.queryNetworkRecords(DateUtils2.daysSinceBase(cycleStart), recordDay - 1)) {
               monthUsed += record.bytes;
           }
           // The threshold is total * (100 - warn value) / 100 in integer arithmetic, so total
           // 1000 with warn value 20 triggers above 800.
           if(monthUsed > trafficSettings.getTotalGprs()*(100-trafficSettings.getTrafficWarnValue())/100){
               // Storing the month in trafficOutMonth limits the warning screen to one launch per
               // value of getMonthFromMillis.
               if (DateUtils2.getMonthFromMillis(System.currentTimeMillis())
                       != trafficSettings.getTrafficOutMonth()) {
                   trafficSettings.setTrafficOutMonth(DateUtils2.getMonthFromMillis(System.currentTimeMillis()));
                   Intent intent = new Intent(SecurityApplication.getContext(), TrafficWarnDialogForMonth.class);
                   // The activity is started from the application context, not an Activity, so it
                   // needs a new task.
                   intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                   SecurityApplication.getContext().startActivity(intent);
               }
           }
        }
    }
	
}
