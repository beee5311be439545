package cn.zalvafen.renrotec.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.IBinder;

import cn.zalvafen.renrotec.SecurityApplication;

import java.util.ArrayList;
import java.util.List;

import renrotec.CloudService;
import renrotec.LockTrafficDao;
import renrotec.ScanRecord;
import renrotec.TrafficStatsReader;

/**
 * This service watches connectivity and screen-on while running. When stopped after more than five
 * minutes, it records the apps whose counts went over the limit.
 */
public class LockService extends Service {
	
	CloudService cloudService ;
	TrafficStatsReader trafficReader;
	List<ScanRecord> appTraffics;
	boolean includeSystemApps = false;
	private long startTime;
	private LockStateReceiver connectivityReceiver;
    private LockStopReceiver screenOnReceiver;
    private List<ScanRecord> trafficOverLimit;
	private LockTrafficDao lockTrafficDao;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		cloudService = CloudService.getInstance(this);
		trafficReader = new TrafficStatsReader(this);	
		appTraffics = new ArrayList<ScanRecord>();
		if (connectivityReceiver == null) {
            connectivityReceiver = new LockStateReceiver(LockService.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, intentFilter);
        }
		if (screenOnReceiver == null) {
			screenOnReceiver = new LockStopReceiver(LockService.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(screenOnReceiver, intentFilter);
        }
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Receivers are unregistered before the early return, so they are released even after
		// short sessions.
		if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
		if (screenOnReceiver != null) {
            unregisterReceiver(screenOnReceiver);
            screenOnReceiver = null;
        }
		long stopTime = System.currentTimeMillis();
		// 3*100*1000 = 300,000 ms, which is five minutes.
		if(stopTime - startTime <= 3*100*1000)//间隔5分钟以内的就不进行统计了
			return;
		// The list is only refreshed on mobile data. Otherwise it stays as the empty list from
		// onCreate and nothing is reported.
		if (cloudService.getNetworkType() == ConnectivityManager.TYPE_MOBILE) {
			appTraffics = trafficReader.updateTrafficList(appTraffics,includeSystemApps);
		}
		PackageManager pm = getPackageManager();
		trafficOverLimit = new ArrayList<ScanRecord>();
		long totalstats = 0;
		for (ScanRecord app : appTraffics) {
			// Each qualifying app adds more than 1024, so totalstats exceeds 1024 exactly when at
			// least one app qualifies.
			if ((app.virusCount > 0)&&(app.scanCount + app.virusCount > 1024)) {
				totalstats += app.scanCount + app.virusCount;
				trafficOverLimit.add(app);
			}
		}
		if (totalstats > 1024) {
			lockTrafficDao = LockTrafficDao.getInstance(this);
			// Records are cleared first so the stored list holds only this session's apps.
			lockTrafficDao.clearRecords();
			lockTrafficDao.saveRecords(trafficOverLimit);
			SecurityApplication.showTrafficMessage(totalstats, 8);
		}
	}

}
