package cn.com.veltavia.renrotec.service;

import android.app.ActivityManager;
import android.app.Notification;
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
 * App-lock service. A polling thread shows a password screen whenever a locked package is in front
 * and not temporarily unlocked. It and WatchDogService1 start each other from onDestroy.
 */
public class WatchDogService extends Service {

	ActivityManager activityManager;
	volatile boolean watching;
	Intent lockIntent;
	DbHelper dbHelper;
	List<String> tempUnlockedPackages;
	List<String> homePackages;
	List<String> lockedPackages;

	private ScreenOffReceiver screenOffReceiver;
	private ScreenOnReceiver screenOnReceiver;

	SharedPreferences prefs;
	private ListObserver listObserver;
	private InterceptCallReceiver callReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return new ServiceBinder(this);
	}

	@Override
	public void onCreate() {

		Notification notification = new Notification(0, null,
				System.currentTimeMillis());
		notification.flags |= Notification.FLAG_NO_CLEAR;

		Log.i("WatchDogService", "onCreate");

		// Sets isFirstService to true on every creation, not only the first.
		prefs = getSharedPreferences("isFirstUse", Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean("isFirstService", true);
		edit.commit();

		tempUnlockedPackages = new ArrayList<String>();

		screenOffReceiver = new ScreenOffReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.setPriority(1000);
		registerReceiver(screenOffReceiver, filter);

		screenOnReceiver = new ScreenOnReceiver(this);
		filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.setPriority(1000);
		registerReceiver(screenOnReceiver, filter);

		activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		dbHelper = new DbHelper(this);
		// Snapshot of the locked list. ListObserver replaces it on any change under
		// lockedPackagesUri, descendants included.
		lockedPackages = DbHelper.getLockedPackages();

		listObserver = new ListObserver(this, new Handler());
		getContentResolver().registerContentObserver(DbHelper.lockedPackagesUri, true, listObserver);

		super.onCreate();

		// Read once, so a launcher installed later is unknown until the service is recreated.
		homePackages = getHomePackages();

		// The thread reads lockedPackages, homePackages and activityManager, so it must start
		// after they are set.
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

		Log.i("WatchDogService", "onDestroy");

		// The watch thread leaves its loop at its next check.
		watching = false;
		unregisterReceiver(screenOffReceiver);
		screenOffReceiver = null;
		getContentResolver().unregisterContentObserver(listObserver);
		listObserver = null;
		unregisterReceiver(screenOnReceiver);
		screenOnReceiver = null;
		// Starting the twin service keeps app locking alive after this one is destroyed.
		Intent intent = new Intent(getApplicationContext(), WatchDogService1.class);
		this.startService(intent);
		unregisterReceiver(callReceiver);

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent arg0, int arg1, int arg2) {
		// Sticky: the system recreates the service after killing it.
		return START_STICKY;
	}

	/**
	 * Packages of every activity that resolves a HOME intent. Reaching one clears temporary
	 * unlocks.
	 */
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
	 * Each call starts a new thread. ScreenOnReceiver calls it only while watching is false.
	 */
	final void startWatchThread() {
		new WatchDogThread(this).start();
	}

}
