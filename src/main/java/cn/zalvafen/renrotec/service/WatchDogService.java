/*
 * Background service for app-lock monitoring. On creation it collects the home launcher packages,
 * loads the locked-program list, registers receivers for a stop action, screen off, screen on and
 * a database-change action, and starts a WatchDogThread. isHomeOnTop compares the top task's
 * package with the launcher list. onDestroy clears running and unregisters all four receivers.
 */
package cn.zalvafen.renrotec.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import renrotec.LockProgramDao;

public class WatchDogService extends Service {

	private boolean stopRequested = false;
	
	/**
	 * Created empty in onCreate; this class never fills it.
	 */
	List<String> whiteList;
	/**
	 * Snapshot taken once in onCreate; this class does not reload it.
	 */
	List<String> lockedApps;
	 
    /**
     * ActivityManager负责对手机中所运行的进程(Process)与任务(Task)进行管理，
     * 用于获取当前处于最前面的任务(Task)。
     */
    ActivityManager activityManager;
    
    /**
     * 加锁程序的数据访问对象
     */
    LockProgramDao lockProgramDao;
    /**
     * 判断服务是否在跑的标识。true与false
     */
    boolean running;
    
    private PackageNameReceiver stopDogReceiver;
    private WatchDogResetReceiver screenOffReceiver;
    private WatchDogRestartReceiver screenOnReceiver;
    
    private WhitelistRefreshReceiver databaseChangedReceiver;
    
    /**
     * Computed in onCreate, and isHomeOnTop reads it, so that method depends on onCreate having
     * run.
     */
    private List<String> homePackages;
    
    private SharedPreferences prefs;
    
    /**
     * Matches every activity answering MAIN with CATEGORY_HOME under MATCH_DEFAULT_ONLY, so each
     * installed launcher is listed, once per matching activity.
     */
    private List<String> getHomeLauncherPackages() {
        List<String> results = new ArrayList<String>();
        PackageManager packageManager = getPackageManager();
        Intent selector = new Intent(Intent.ACTION_MAIN);
        selector.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> homeActivities = packageManager.queryIntentActivities(
                selector, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo home : homeActivities)
            results.add(home.activityInfo.packageName);
        return results;
    }
	
	public void startWatchThread() {
		// Each call starts another thread; onCreate calls this once.
		new WatchDogThread(this).start();
	}
	
	/**
	 * 如果当前的任务总栈最前面是HomeActivity，就返回true,否则为false
	 * @return 当前Task是否为HomeActivity
	 */
	public boolean isHomeOnTop() {
		if (activityManager == null) {
			activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		}
		// Asks for only the topmost task. On recent Android versions getRunningTasks may return
		// only the caller's own tasks, and the check then reflects this app.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
		if (tasks == null)
			return false;
		return homePackages.contains(tasks.get(0).topActivity.getPackageName());
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind returns a new WatchDogBinder wrapping this service.
		return new WatchDogBinder(this);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		homePackages = getHomeLauncherPackages();
		
		prefs = getSharedPreferences("MY_PRIVA_PASSWORD_TRUE", MODE_PRIVATE);
		prefs.edit();
		
		databaseChangedReceiver = new WhitelistRefreshReceiver(this);
		registerReceiver(databaseChangedReceiver, new IntentFilter("com.ydsjws.renrotec.database.changed"));
		
		whiteList = new ArrayList<String>();
		
		//注册停止服务的广播接收者
		stopDogReceiver = new PackageNameReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ydsjws.renrotec.stopdog");
		registerReceiver(stopDogReceiver, filter);
		
		//注册屏幕灭掉时的广播接收者
		screenOffReceiver = new WatchDogResetReceiver(this);
		IntentFilter pausefilter = new IntentFilter();
		pausefilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenOffReceiver, pausefilter);
		
		//注册屏幕亮时的广播接收者
		screenOnReceiver = new WatchDogRestartReceiver(this);
		IntentFilter restActionfilter = new IntentFilter();
		restActionfilter.addAction(Intent.ACTION_SCREEN_ON);
		registerReceiver(screenOnReceiver, restActionfilter);
		
		// Fetched here as well, so isHomeOnTop normally finds the manager already set.
		activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		//获得LockProgramDao对象
		lockProgramDao = LockProgramDao.getInstance(WatchDogService.this);
		//取得加锁程序的名单
		lockedApps = lockProgramDao.getLockedPrograms();
		
        // The watch thread starts only after the lists and receivers above are in place.
        startWatchThread();
	}

	@Override
	public void onDestroy() {
		running = false;
		// Each receiver is unregistered and its field nulled. All four were registered in
		// onCreate, which must have completed first, because unregisterReceiver throws for a
		// receiver that is not registered.
		unregisterReceiver(stopDogReceiver);
		stopDogReceiver = null;
		
		unregisterReceiver(databaseChangedReceiver);
		databaseChangedReceiver = null;
		
		//注销监听锁屏的receiver
		unregisterReceiver(screenOffReceiver);
		screenOffReceiver = null;
		
		//注销监听开屏的receiver
		unregisterReceiver(screenOnReceiver);
		screenOnReceiver = null;
		super.onDestroy();
	}
	
	public static Intent startIntent;
	
}
