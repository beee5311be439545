package cn.com.veltavia.renrotec.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cn.com.veltavia.renrotec.db.DbHelper;
import cn.com.veltavia.renrotec.receiver.InterceptCallReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirror of WatchDogService with its own receivers, observer and thread. Each restarts the other
 * from onDestroy.
 */
public class WatchDogService1 extends Service {

	ActivityManager activityManager;
	volatile boolean watching;
	Intent lockIntent;
	DbHelper dbHelper;
	List<String> tempUnlockedPackages;
	List<String> homePackages;
	List<String> lockedPackages;

	private ScreenOffReceiver1 screenOffReceiver;
	private ScreenOnReceiver1 screenOnReceiver;

	SharedPreferences prefs;
	private ServiceDataObserver listObserver;
	private InterceptCallReceiver callReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return new WatchDogBinder(this);
	}

	@Override
	public void onCreate() {
		Log.i("WatchDogService", "onCreate 111");

		// Sets isFirstService to false, so the lock screens bind this service rather than
		// WatchDogService, which sets it to true.
		prefs = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean("isFirstService", false);
		edit.commit();

		tempUnlockedPackages = new ArrayList<String>();

		screenOffReceiver = new ScreenOffReceiver1(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.setPriority(1000);
		registerReceiver(screenOffReceiver, filter);

		screenOnReceiver = new ScreenOnReceiver1(this);
		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.setPriority(1000);
		registerReceiver(screenOnReceiver, filter);

		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		dbHelper = new DbHelper(this);
		// Snapshot of the locked list. ServiceDataObserver is registered on lockedPackagesUri with
		// descendants included.
		lockedPackages = DbHelper.getLockedPackages();

		listObserver = new ServiceDataObserver(this, new Handler());
		getContentResolver().registerContentObserver(DbHelper.lockedPackagesUri, true, listObserver);

		super.onCreate();

		// Read once; a launcher installed later is unknown until the service is recreated.
		homePackages = getHomePackages();

		// The thread reads the fields set above, so it must start after them.
		startWatchThread();
		// 注册拦截电话的广播接收者
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("android.intent.action.PHONE_STATE");
		filter2.addAction("android.intent.action.NEW_OUTGOING_CALL");
		// Maximum priority puts this receiver ahead of lower-priority ones for ordered broadcasts.
		filter2.setPriority(Integer.MAX_VALUE);
		callReceiver = new InterceptCallReceiver();
		registerReceiver(callReceiver, filter2);
	}

	@Override
	public void onDestroy() {

		Log.i("WatchDogService", "onDestroy 111");

		// The watch thread leaves its loop at its next check.
		watching = false;
		unregisterReceiver(screenOffReceiver);
		screenOffReceiver = null;
		getContentResolver().unregisterContentObserver(listObserver);
		listObserver = null;
		unregisterReceiver(screenOnReceiver);
		screenOnReceiver = null;
		// Starting WatchDogService keeps app locking alive after this one is destroyed.
		Intent intent = new Intent(getApplicationContext(), WatchDogService.class);
		this.startService(intent);
		unregisterReceiver(callReceiver);

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent arg0, int arg1, int arg2) {
		// Sticky: the system recreates the service after killing it.
		return START_STICKY;
	}

	private List<String> getHomePackages() {
		List<String> names = new ArrayList<String>();

		PackageManager pm = getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo info : list) {
			names.add(info.activityInfo.packageName);
			Log.i("janedoe PinyinIME.java", "packageName =" + info.activityInfo.packageName);
		}

		return names;
	}

	/**
	 * Each call starts a new thread. ScreenOnReceiver1 calls it only while watching is false.
	 */
	final void startWatchThread() {
		new WatchDogThread1(this).start();
	}

}
