/*
 * Sets up a security app's background services once and then turns alerts from elsewhere into
 * overlay UI. initData must run first: it stores the shared static context, starts location
 * updates, unpacks the region database, registers battery, traffic and screen receivers, and
 * builds the floating SecretaryView that most static show methods draw into. The static entry
 * points for suspicious SMS, stranger calls, traffic, battery, weekly reminders and the lock
 * screen update shared static counters and text. They then either refresh an activity already on
 * top through its registered callback or start that activity. getWeather fetches a report for
 * cityName asynchronously, and its callback shows notable weather changes as a side message.
 */
package cn.zalvafen.renrotec;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.battery.BatteryReciver;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.receiver.ScreenReceiver;
import cn.zalvafen.renrotec.receiver.TrafficBroadcastReceiver;
import cn.zalvafen.renrotec.service.VirusloadService;
import cn.zalvafen.renrotec.support.SecretaryView;
import cn.zalvafen.renrotec.ui.harass.HarassRemarkPromptActivity;
import cn.zalvafen.renrotec.ui.safetychannel.SafetyChannelManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import renrotec.CrashHandler;
import renrotec.WhiteListLoader;
import renrotec.FileSizeFormatter;
import renrotec.Logger;
import renrotec.DeviceInfo;
import renrotec.ZipUtils;
import renrotec.NetworkTypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityApplication {
	
	/**
	 * Created on the first getInstance call; later calls return the same object and ignore their
	 * context argument.
	 */
	private static SecurityApplication instance = null;
    /**
     * Assigned in initData; isTop, the activity starters, the pop paths and the lock-screen
     * methods all read it, so they need initData to have run first.
     */
    public static Context mContext = null;
    /**
     * Computed once at class load from the external storage path, with a trailing slash so file
     * names can be appended directly.
     */
    public static final String CRASH_PATH = Environment.getExternalStorageDirectory().getPath() + "/crash/";
    public static boolean hasRoot = false;
    /**
     * Filled from two raw resources in initData only while empty, so a repeated initData does not
     * add duplicate entries.
     */
    public static List<String> systemWhiteList = new ArrayList<String>();
    public static boolean isMiui = false; 
    public static boolean isInited = false;
    private SharedPreferences sp;
    private static WindowManager.LayoutParams mParamsSecretary = null;
    /**
     * Gates showTippsMessage; the block, weekly-reminder and flag-0 battery paths clear it, which
     * stops further battery tips.
     */
    public static boolean isBatteryTipState = false;
    /**
     * Read to decide whether the suspicious-SMS dialog is opened and whether one-shot flags are
     * reset before a side message is shown.
     */
    public static boolean isHome = false;
    
    Context context;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private SecurityApplication(Context context){
    	this.context = context;
    }
    
    public static SecurityApplication getInstance(Context context){
    	if(instance == null){
    		instance = new SecurityApplication(context);
    	}
    	
    	return instance;
    }
    
	//loaction
	public static  LocationClient mLocationClient = null;
	/**
	 * Key into StringMapHolder.entries when getWeather builds its request URL.
	 */
	public static  String cityName = null;
	/**
	 * Built during field initialization and bound to this instance; initData registers it with the
	 * location client.
	 */
	public CityLocationListener cityLocationListener = new CityLocationListener(this);

	/**
	 * Both statuses are reset to the fine-weather string in initData; oldWatherStatus holds the
	 * last parsed report so an unchanged status is not shown twice.
	 */
	public static String newWatherStatus = "";
	public static String oldWatherStatus = "";
	//可疑短信标识   
	public static	int count = 0;	
	/**
	 * Incremented together with count on every suspicious message.
	 */
	public static int clickNextSms = 0;	
	private static final String FLOATING_CONFIG_PREFERENCE_NAME = "floating_window_config";
	/**
	 * These modes are passed as flags to BlockedUiPopListener by showMessage.
	 */
	private static final int FLOATING_MODE_MEMORY = 1;
    private static final int FLOATING_MODE_SMS_BLOCKED = 2;
    private static final int FLOATING_MODE_CALL_BLOCKED = 3;
    private static final int HANDLE_CHECK_ACTIVITY = 1;
    private static final int HANDLE_CHECK_MEMORY = 2;
    private static final int HANDLE_CHECK_FLOW = 3;
    private static final int HANDLE_CHECK_SUBSAFETYCHANNEL = 4;
    private static final int HANDLE_CHECK_SHOW_WEATHERINFO = 5;

	/**
	 * Grows by one entry per showSuspectedSms call and keeps arrival order.
	 */
	public static  ArrayList<SuspectSms> suspectedSms = new ArrayList<SuspectSms>();
	public static TreeSet<String> suspectNumbers = new TreeSet<String>();
	/**
	 * Created in initData; static show methods call it directly, so they need initData to have run
	 * first.
	 */
	private static SecretaryView mSecretaryView;
	private static Dialog mDialog = null;
	private static View view = null;
	private static boolean canShowDialog = true;

	/**
	 * Called by startSuspectSmsActivity when the SMS dialog is already on top, so it must be set
	 * through setCallBack before then.
	 */
	public static SuspectCallback callbackSms;
	public static String mNumber = "";
	public static String mLocation = "";
	public static String mContent = "";
	public static String mTime = "";
	
	// 一次性弹窗标识
	static int trafficFlag = 0;
	private static long trafficSize = 0;
	private static int displayPhoneFlag = 0;
	private static int batterFlag = 0;
	private static int suspectGarbageSms = 0;

	
	public static  int countIncomingPhone = 0;
	public static int clickNextPhone = 0;
	public static ArrayList<SuspectSms> suspectedPhone = new ArrayList<SuspectSms>();
	/**
	 * Called by startStrangerIncomingPhoneActivity when the prompt activity is already on top; set
	 * through setCallPhoneCallBack.
	 */
	public static SuspectCallback callbackPhone;
	public static String phoneNumber = ""; // 来电号码
	public static String phoneRemark = ""; // 备注
	public static long phoneDuration = 0; // 通话时长
	
	/**
	 * Shared text of the latest side message; every show path overwrites it before displaying.
	 */
	private static String mPopMsg = "";
	public static int callCount = 0;
    public static int smsCount = 0;
    public static int dayNumber = 0;
    

    public static boolean isPermCtrlOnOff = false;//权限控制关闭/开启  true开启
    //记录界面开始时间
	public static long startTime;
	public static long ringTime;
	public static boolean isStarted = false;

	public static boolean Flag_InComing = false;
	/**
	 * Shared by the lock-screen and alarm overlays; each remove method uses the manager stored
	 * here when its overlay was added.
	 */
	private static WindowManager wm = null;
	private static View lockScreenView = null;
	public static View lockScreenAlarmView = null; // 锁屏响铃
	
	/**
	 * Set in initData; showLockScreenAlarm and removeLockScreenViewToWindow call into it.
	 */
	static AntitheftManager antitheftManager = null;
	public static Vibrator mVibrator01; 
	public static int mLastActiveType; // 当前或最后一次激活的网络类型
    public static WindowManager mWindowManager;
    public VibrateOnNotifyListener mNotifyer = null;
    
	public TextView mTv;

	private boolean isFirst = false;

	private boolean isScreenOn = true;

	private SharedPreferences mConfig;
    private List<String> homeList;
    
    private ActivityManager mActivityManager;
    /**
     * Set true once the SecretaryView is created; the weather, traffic, weekly and block pop paths
     * check it, so before initData they show nothing.
     */
    private static boolean isMemoryAdded;
    private int mCurrentFloatingMode = FLOATING_MODE_MEMORY;
    private static WindowManager.LayoutParams mParamsMemory;
    private static View mMemoryView;
    private static WindowManager.LayoutParams mParamsFlow;
    private static View mFlowView;
    private static boolean isFlowAdded;
    private static LayoutInflater mInflater;
    private AQuery mAquery;
    
    private long showRAMMsgFirstTime;
    private long showRAMMsgSecondTime;
    private int mWidth;
    private int mHeight;
    
    private String mData;
    
    static int unlock_error_reminder_flag = 0;


	
    /** 
     * 初始化数据
     * @param context
     */
	public  void initData(final Context context) {
		// Marks the configuration as not initialized, then reads the first-launch flag; the virus
		// library service is started only when this is not the first launch.
		ConfigManager.createConfiguration(context).setInitialized(false);
		isFirst = ConfigManager.createConfiguration(context).isFirstLaunch();
		if (!isFirst) {
			Intent intent = new Intent(context, VirusloadService.class);
			context.startService(intent);
		}
		 // Stored before any static helper that reads mContext can run from the registrations
		 // below.
		 mContext = context;
		Logger.init(context, true);
		mAquery=new AQuery(context);
		// The listener is registered and setLocationOption applied before start, so the first
		// request already uses those options.
		mLocationClient= new LocationClient(context);
		 mLocationClient.registerLocationListener( cityLocationListener );  //注册监听函数
		 setLocationOption();
		 mLocationClient.start();
		 
		 // The region database ships as a zip asset and is unpacked into the databases directory
		 // only when regions.db is absent, so later launches skip it; an IOException is printed
		 // and startup continues, and the finally block closes the stream in both cases.
		 InputStream in = null;
		 try {
			in = context.getAssets().open("db/regions.bin");
			File dir = context.getDatabasePath("regions.db").getParentFile();
			File outFile = new File(dir,"regions.db");
			if(outFile.exists() == false){
				ZipUtils.unzip(in, dir.getAbsolutePath());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
				
		CrashHandler.getInstance().init(context);
		// Package names of every launcher activity, collected once at startup.
		homeList = getHomes(context);
	 
	 mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
     mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
     mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     mConfig = context.getSharedPreferences(FLOATING_CONFIG_PREFERENCE_NAME, Context.MODE_PRIVATE);
     
     newWatherStatus = context.getString(R.string.weatherFine);
     oldWatherStatus = context.getString(R.string.weatherFine);
     
     // Screen size in pixels at startup, kept in mWidth and mHeight.
     DisplayMetrics dm = context.getResources().getDisplayMetrics();
     mWidth = dm.widthPixels;
     mHeight = dm.heightPixels;
     // 悬浮助手：拦截、天气、流量、电量和每周提醒都在它上面弹出
     mSecretaryView = new SecretaryView(context);
     mSecretaryView.create();
     // Set right after create so the pop paths that check this flag may use the view.
     isMemoryAdded = true;

     if (systemWhiteList.size() == 0) {
     	Resources res = context.getResources();
     	try {
			WhiteListLoader.loadWhiteList(res.openRawResource(R.raw.w1), systemWhiteList);
			WhiteListLoader.loadWhiteList(res.openRawResource(R.raw.w2), systemWhiteList);
		} catch (Resources.NotFoundException e) {

			e.printStackTrace();
		} catch (IOException e) {
		
			e.printStackTrace();
		}
     }
     
     // The boolean read here is not stored.
     context.getSharedPreferences("permission", Context.MODE_PRIVATE)
				.getBoolean("permission_setting", false);

     initTrafficApplication(context);
     // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
     // state on registration as well as later changes.
     context.registerReceiver(new BatteryReciver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
     antitheftManager = AntitheftManager.getInstanse(context);

 	 // Call blocking is switched off on every initData call.
 	 ConfigManager.createConfiguration(context).setCallBlockEnabled(false);
 	 
 	// Every occurrence of "+86" is removed, not only a prefix, so "+86123" becomes "123"; an empty
 	// or null number leaves the stored own number unchanged.
 	String number = DeviceInfo.getInstance(context).getLine1Number();
 	if (!TextUtils.isEmpty(number)) {
	 	ConfigManager.createConfiguration(context).setOwnNumber(number.replace("+86", ""));
 	}
 	
 	isMiui = DeviceInfo.isMiui();
	}
	
	
	/**
	 * 判断两种后台拦截的短信电话的方法
	 */
	public void showBlocked(int callCount, int smsCount) {
		
		// Forwards both counts to showMessage with the context given to getInstance.
		Logger.logDebug("xiaohong", "***********callCount ="+callCount+"smsCount ="+smsCount);
		
		showMessage(context, callCount, smsCount);
	}
	
	protected void showBlockedCallUI(Context context) {
	}
	
	// 查询某个指定的top activity

	private static boolean isTop(String activity) {
		// Looks only at the top activity of the most recent task and compares full class names;
		// returns false when no task is reported.
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		if (runningTaskInfos.size() > 0) {
			ComponentName cn = runningTaskInfos.get(0).topActivity;
			String currentActivity = cn.getClassName();
			if (activity.equals(currentActivity)) {
				return true;
			}
		}

		return false;
	}
	

	protected void showBlockedSmsUI(Context context) {
	}
	
	
	
	
	/**
	 * Records the active network type as the baseline for later connectivity changes, then
	 * registers one receiver for shutdown and connectivity actions and another for screen-off.
	 */
	public  void  initTrafficApplication (Context context) {
		
		mLastActiveType = NetworkTypeUtils.getActiveNetworkType(context);
	 	IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SHUTDOWN);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		context.registerReceiver(new TrafficBroadcastReceiver(), intentFilter);
		// 锁屏流量统计：SCREEN_OFF 只能在代码里注册
		context.registerReceiver(new ScreenReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
		 
		// Set only after both receivers are registered.
		isInited = true;
	}
	
	public static Context getContext() {
		return mContext;
	}
	
	/**
	 * Queries all activities for MAIN with HOME; a package offering several home activities
	 * appears once per activity.
	 */
	private List<String> getHomes(Context context){
       List<String> names = new ArrayList<String>();
       PackageManager packageManager = context.getPackageManager();
       Intent intent = new Intent(Intent.ACTION_MAIN);
       intent.addCategory(Intent.CATEGORY_HOME);
       List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
       for(ResolveInfo ri : resolveInfo){
           names.add(ri.activityInfo.packageName);
       }
       return names;
	}

	/**
	 * ACTION_CALL dials at once rather than opening the dialer; NEW_TASK is needed because the
	 * context may not be an activity.
	 */
	public static void makeCall(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public static void setCallPhoneCallBack(SuspectCallback callback) {
		callbackPhone = callback;
	}
	
	public static void setCallBack(SuspectCallback callback) {
		callbackSms = callback;
	}
	
	/**
	 * Stores the latest message in the static fields the dialog reads, counts it, and queues it;
	 * the dialog is opened or refreshed only on the home screen or when it is already on top.
	 */
	public static void showSuspectedSms(String number, String location, String content, String time) {
		SecurityApplication.mNumber = number;
		SecurityApplication.mLocation = location;
		SecurityApplication.mContent = content;
		SecurityApplication.mTime = time;
		
		
		// count and clickNextSms go up for every message, including repeats from the same number.
		// suspectNumbers is a TreeSet, so it keeps each number only once.
		count++;
		clickNextSms++;
		
		suspectNumbers.add(number);
		  
		
		SuspectSms suspectsms = new SuspectSms();
		suspectsms.phoneNumber = number;
		// A location equal to this fixed literal is stored as an empty sender name instead.
		if("未知地区".equals(location)){
			location = "";
		}
		suspectsms.senderName = location;
		suspectsms.body = content;
		suspectsms.receiveTime = time;
		suspectedSms.add(suspectsms);

		// 当前主屏幕或可疑短信对话框正在窗口最前以这种方式更新UI
			if (isHome ||isTop("cn.zalvafen.renrotec.SuspectSmsDialog")) {
			startSuspectSmsActivity();
		}
	}
	
	/**
	 * Stores the latest caller, tag and ring duration in statics for the prompt, counts the call
	 * and queues it; the prompt is started or refreshed only when the SecretaryView reports home
	 * or the prompt is already on top.
	 */
	public static void showStrangerIncomingPhoneTipps(String number, String tag, long ringDuration) {

		SecurityApplication.phoneNumber = number;
		SecurityApplication.phoneRemark = tag;
		SecurityApplication.phoneDuration = ringDuration;

		countIncomingPhone++;
		clickNextPhone++;

		SuspectSms suspectsms = new SuspectSms();
		suspectsms.phoneNumber = number;
		suspectsms.tag = tag;
		suspectsms.ringDuration = ringDuration;
		suspectedPhone.add(suspectsms);

			// Uses the SecretaryView's own home check, not the static isHome used by the SMS path.
			if (mSecretaryView.isHome() || isTop("cn.zalvafen.renrotec.ui.harass.HarassRemarkPromptActivity"))  {
			startStrangerIncomingPhoneActivity();
		}
	}
	
	/**
	 * True only when a previous update succeeded and the current day of month is 5 or later; the
	 * MMdd string is split into month and day, so day 3 gives false and day 12 gives true.
	 */
	private boolean canUpdateSafeChannel(Context context) {
        SharedPreferences sp = context.getSharedPreferences("SubSafeChannel_Is_Update_Success", Context.MODE_PRIVATE);
        boolean  updateSuccess = sp.getBoolean("updateSuccess", false);
        boolean canUpdate = false;
        if(updateSuccess){
        	SimpleDateFormat sdf = new SimpleDateFormat("MMdd");
      		String  date = sdf.format(new Date(System.currentTimeMillis()));
      		int month = Integer.parseInt(date.substring(0, 2));
      		int day = Integer.parseInt(date.substring(2, 4));
      		if(day>=5){
      			canUpdate=true;
      		}
        }
		return canUpdate;
	}
	
	private void showSubSafetyChannelActivity(Context context){
		 Intent intent = new Intent(context, SafetyChannelManager.class);
		 // NO_HISTORY drops the activity from the back stack once the user leaves it.
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		 context.startActivity(intent);
	}

	/**
	 * When the prompt is top, only callbackPhone is invoked, so it must be set; otherwise the
	 * prompt starts with the values stored by showStrangerIncomingPhoneTipps.
	 */
	private static void startStrangerIncomingPhoneActivity() {
		// 弹屏已在最前时只刷新，否则带上号码、标记和响铃时长打开
		if (isTop("cn.zalvafen.renrotec.ui.harass.HarassRemarkPromptActivity")) {
			callbackPhone.callBack();
		} else {
			Intent intent = new Intent(SecurityApplication.mContext, HarassRemarkPromptActivity.class);
			intent.putExtra("number", phoneNumber);
			intent.putExtra("remark", phoneRemark);
			intent.putExtra("duration", phoneDuration);
			// CLEAR_TOP reuses an existing prompt in the task instead of stacking another copy.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			SecurityApplication.mContext.startActivity(intent);
		}
	}

	private static void startSuspectSmsActivity() {
		
		// Same top-activity test as isTop, done inline; refreshing through callbackSms requires
		// setCallBack to have run.
		List<RunningTaskInfo> runningTaskInfos = ((ActivityManager) SecurityApplication.mContext
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		if (runningTaskInfos.size() > 0 
				&& "cn.zalvafen.renrotec.SuspectSmsDialog".equals(runningTaskInfos.get(0).topActivity.getClassName())) {
			callbackSms.callBack();
		} else {
		    Intent intent = new Intent(SecurityApplication.mContext, SuspectSmsDialog.class);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    SecurityApplication.mContext.startActivity(intent);
		}
	}
	
	
	/*展示天气情况*/
	public void showWeatherInfo(String weatherinfo){
		// Shown only after initData created the view; NoOpPopListener is attached to the message.
		if (isMemoryAdded) {
			mSecretaryView.showSideMsg(weatherinfo,new NoOpPopListener(this));
		}
	}

	public static void showLockScreenAlarm() {
		// The lock status is set before the overlay check; the alarm view is added only when
		// neither overlay is currently shown, so the two never stack.
		antitheftManager.setLockScreenStatus(true);
		if ((lockScreenAlarmView == null || !lockScreenAlarmView.isShown())
                && (lockScreenView == null || !lockScreenView.isShown())) {
        	addAlarmClockView();
		}
	}
	
	public static void addLockScreenViewToWindow() {
		Log.d("xiaoming", "弹出view没有显示了xxxxxxxxxxxx");
		// A new view is inflated on each call, so the isShown check below passes and it is added;
		// wm and lockScreenView then refer to this latest overlay for removal.
		lockScreenView = View.inflate(mContext, R.layout.te_activity_screen_dialog, null);

		wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); // 取得系统窗体
		WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
		// TYPE_SYSTEM_ERROR draws above other windows, including the keyguard.
		wl.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		wl.format = PixelFormat.RGBA_8888;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;

		if (!lockScreenView.isShown()) {
			wm.addView(lockScreenView, wl);
			final EditText editText = (EditText) lockScreenView.findViewById(R.id.unlock_password);
			final Button btnUnlock = (Button) lockScreenView.findViewById(R.id.btn_unlock);
			final Button btnMiddle = (Button) lockScreenView.findViewById(R.id.btn_middle);
			final TextView errorReminderView = (TextView) lockScreenView.findViewById(R.id.unlock_error_reminder);
			// The unlock handler receives the password field and the error label; the middle
			// button removes the overlay.
			btnUnlock.setOnClickListener(new PasswordUnlockListener(editText, errorReminderView));
			btnMiddle.setOnClickListener(new RemoveLockScreenListener());
		}

	}
	/*移除监听锁屏界面*/
	public static void removeLockScreenViewToWindow() {
		// Only acts when an overlay was added and is still shown; the current SIM subscriber id is
		// saved to the antitheft manager before the view is removed.
		if(wm != null && lockScreenView != null) {
			if(lockScreenView.isShown()) {
				Log.d("xiaoming", "内部移除弹出层");
				
				antitheftManager.setSIMImsi(DeviceInfo.getSimSubscriberId(mContext));
				wm.removeView(lockScreenView);
			}
		}
		
	}
	
	/*添加闹铃锁屏界面*/
	public static void addAlarmClockView() {
		// The current wallpaper becomes the overlay background and a touch listener on the unlock
		// view handles dismissal.
		lockScreenAlarmView = View.inflate(mContext, R.layout.te_activity_clock_view, null);
		LinearLayout backgroundLayout = (LinearLayout) lockScreenAlarmView.findViewById(R.id.ll_background);
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
		Drawable drawable = wallpaperManager.getDrawable();
		backgroundLayout.setBackgroundDrawable(drawable);

		View v = lockScreenAlarmView.findViewById(R.id.unlock);
		v.setOnTouchListener(new UnlockTouchListener());
	
		wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); // 取得系统窗体
		WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
		// TYPE_SYSTEM_ALERT, unlike the password overlay's TYPE_SYSTEM_ERROR, full screen in both
		// dimensions.
		wl.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		wl.format = PixelFormat.RGBA_8888;
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.MATCH_PARENT;
		

		if (!lockScreenAlarmView.isShown()) {
			wm.addView(lockScreenAlarmView, wl);
		}

	}
	
	/*锁屏清除响铃锁屏界面*/
	public static void removelockScreenAlarmView() {
		if(wm != null && lockScreenAlarmView != null) {
			if(lockScreenAlarmView.isShown()) {
				wm.removeView(lockScreenAlarmView);
			}
		}
	}
	
	/**
	 * Builds base plus city code plus ".html"; the base comes from a system property with a
	 * built-in default, and if cityName has no entry, string concatenation inserts "null" as the
	 * code.
	 */
	final void getWeather() {
		String url = System.getProperty("renrotec.weather.url", "http://www.weather.com.cn/data/cityinfo/") + StringMapHolder.entries.get(cityName) + ".html";
		// AQuery calls back by reflection on this object using the method name given, so renaming
		// getWeatherCallback breaks delivery.
		mAquery.ajax(url, JSONObject.class, this, "getWeatherCallback");
	}

    /**
     * A null json, as on a failed request, is ignored; otherwise the parsed status is shown only
     * when it contains one of five weather resource words and differs from the previous status.
     */
    public void getWeatherCallback (String url, JSONObject json, AjaxStatus status) {
    	if (json != null) {

			try {
				JSONObject jo = json.getJSONObject("weatherinfo");
				newWatherStatus = jo.getString("weather");
				String temp1 = jo.getString("temp1");
				String temp2 = jo.getString("temp2");
				// Temperatures are joined with a tilde, e.g. temp1 "10" and temp2 "18" give
				// "10~18".
				String temp = temp1+"~"+temp2;
								
				if((newWatherStatus.contains(context.getString(R.string.rain)) || newWatherStatus.contains(context.getString(R.string.snow))
						|| newWatherStatus.contains(context.getString(R.string.wind)) ||newWatherStatus.contains(context.getString(R.string.fog)) 
						|| newWatherStatus.contains(context.getString(R.string.haze)))&& !newWatherStatus.equals(oldWatherStatus)){
					String shownStatus = newWatherStatus;
					if(newWatherStatus.contains(context.getString(R.string.haze))){
						// The mask hint is added only to the shown text, so the last status
						// keeps the raw report.
						shownStatus +=",出门记得戴口罩";
					}
					System.out.println("天气："+shownStatus+"\n温度："+temp);
					showWeatherInfo("天气："+shownStatus+"\n温度："+temp);
				} 
				// Updated after every successful parse, whether or not a message was shown, so
				// only changes are reported.
				oldWatherStatus = newWatherStatus;
				
			} catch (JSONException e) {				
				e.printStackTrace();
			}	
		}   	
    }

	/**
	 * Only flag 8 acts: it stores the flag and size, formats the byte count for the message and
	 * shows it; other flags are ignored.
	 */
	public static void showTrafficMessage(long trafficSize,int flag) {
		if (flag == 8) {
			trafficFlag = flag;
			SecurityApplication.trafficSize = trafficSize;
			String sizeStr = FileSizeFormatter.formatSize(trafficSize); // 格式化
			mPopMsg = mContext.getString(R.string.lock_traffic_size, sizeStr);
			setTrafficClickListener(mPopMsg,trafficFlag);
		}
		
	}
	/**
	 * On the home screen the one-shot flag is cleared before showing, while the listener still
	 * receives the flag argument unchanged.
	 */
	private static void setTrafficClickListener(String popMsg, int flag) {
		if (isMemoryAdded) {
			if(isHome){
				trafficFlag = 0;
			}
			mSecretaryView.showSideMsg(popMsg,new TrafficPopListener(flag));
		}
	}
	/*仅在主界面提示*/
	public static void showDisplayPhoneToLong(int flag) {
		// Only flag 9 acts; other values leave the flag and message untouched.
		if (flag == 9) {
			displayPhoneFlag = flag;
			mPopMsg = mContext.getString(R.string.displayPhoneToLong);
			setDisplayPhoneToLongClickListener(mPopMsg,flag);
		}
		
	}
	
	/**
	 * Shown only on the home screen and while displayPhoneFlag is non-zero, meaning
	 * closeDisplayPhoneToLongMessage has not cleared it since.
	 */
	private static void setDisplayPhoneToLongClickListener(String popMsg, int flag) {
		if (isMemoryAdded && isHome) {
			if(displayPhoneFlag!=0){
				mSecretaryView.showSideMsg(popMsg,new IdlePopListener(flag));
			}
		}
	}
	
	public static void closeDisplayPhoneToLongMessage() {
		// The flag is reset only when the view exists, so calling before initData leaves it as is.
		if(mSecretaryView !=null){
			mSecretaryView.dismissSideMsg();
			displayPhoneFlag = 0;
		}
	}
	
	public static void showTippsMessage(int flag) {
		// Nothing happens unless battery tips are enabled: 3 shows out-of-power, 7 a random
		// low-power text, 8 full-power, and 0 disables tips and dismisses the message.
		if (isBatteryTipState) {
			if (flag == 3) {
				batterFlag = flag;
				setBatterClickListener(mContext.getString(R.string.outOfPower),flag);
			} else if (flag == 7) {
				batterFlag = flag;
				// Math.random() is in [0,1), so this yields 0, 1 or 2; for example 0.7 times 3 is
				// 2.1, truncated to 2, which picks the third text.
				int i = (int) (Math.random() * 3);
				String msg;
				if (i == 0) {
					msg = mContext.getString(R.string.lowPowerOne);
				} else if (i == 1) {
					msg = mContext.getString(R.string.lowPowerTwo);
				} else {
					msg = mContext.getString(R.string.lowPowerThree);	
				}
				setBatterClickListener(msg,flag);
		   } else if (flag == 8) {
			 batterFlag = flag;
			 setBatterClickListener(mContext.getString(R.string.fullPower),flag);
		}else if (flag == 0) { 	// flag 为 0 时关闭弹窗
			isBatteryTipState = false;
			mSecretaryView.dismissSideMsg();
		}
			
	}
	
	}

	private static void setBatterClickListener(String popMsg,int flag) {
		// batterFlag is cleared before showing; unlike the other pop paths this does not check
		// isMemoryAdded.
		batterFlag = 0;
		mSecretaryView.showSideMsg(popMsg,new ChargeProtectPopListener(flag));
	}

	public static void showWeekMessage(int flag,Context context) 
	{
		
  		// Flags 1, 3, 5 and 7 pick weekday reminders and 100 the censor reminder; any other flag
  		// returns without showing anything.
  		switch (flag) 
  		{
		case 1:
			dayNumber = flag;
			isBatteryTipState = false;
			mPopMsg = mContext.getString(R.string.floating_monday_remind);
			break;
		case 3:
		    mPopMsg = mContext.getString(R.string.floating_wednesday_remind_one);
		    dayNumber = flag;
		    isBatteryTipState = false;
			break;
		case 5:
			dayNumber = flag;
			isBatteryTipState = false;
			mPopMsg = mContext.getString(R.string.floating_friday_remind);
			break;
		case 7:
			dayNumber = flag;
			isBatteryTipState = false;
			mPopMsg = mContext.getString(R.string.floating_sunday_remind);
			break;
		case 100:
			
			// Case 100 first records the current time as the last update, then picks the
			// first-time text while isFirstCensor is absent or true.
			SharedPreferences preferences = mContext.getSharedPreferences("censor", Context.MODE_PRIVATE);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			preferences.edit().putString("lastUpdate", format.format(new Date())).commit();
			
  			dayNumber = flag;
			if(mContext.getSharedPreferences("censor", Context.MODE_PRIVATE).getBoolean("isFirstCensor", true)){
				isBatteryTipState = false;
				mPopMsg = mContext.getString(R.string.floating_censor_remind_first);
			}else{
				isBatteryTipState = false;
				mPopMsg = mContext.getString(R.string.floating_censor_remind);
			}
			break;
		
		default:
			return;
		}
		// Shared exit for all handled flags, showing the chosen text with dayNumber as the
		// listener flag.
		showWeekRemindMsg(mPopMsg,dayNumber);
	}
	
	public  void showMemory() {
		mCurrentFloatingMode = FLOATING_MODE_MEMORY;
	}
	
	/**
	 * Both counts positive gives a combined text in SMS mode; calls only pass 1, the memory mode
	 * value; SMS only uses SMS mode; both zero dismisses the message. For example callCount 2 and
	 * smsCount 0 shows the call reminder with 2.
	 */
	private void showMessage(Context context,int callCount, int smsCount) {
		Logger.logDebug("xiaohong", "callCount ="+callCount+"smsCount ="+smsCount);
		if (callCount > 0 && smsCount > 0) {
  			isBatteryTipState =false;
  			// Format arguments are passed as smsCount then callCount.
  			mPopMsg = context.getString(R.string.floating_block,smsCount,callCount);
  			setClickListener(context,mPopMsg,FLOATING_MODE_SMS_BLOCKED);
		} else if (callCount > 0) {
  			isBatteryTipState =false;
  			mPopMsg = context.getString(R.string.floating_call_reminder,callCount);
  			setClickListener(context,mPopMsg,1);
		} else if (smsCount > 0) {
			isBatteryTipState =false;
  			mPopMsg = context.getString(R.string.floating_sms_reminder,smsCount);
  		    setClickListener(context,mPopMsg,FLOATING_MODE_SMS_BLOCKED);
		} else {
			isBatteryTipState =false;
			mSecretaryView.dismissSideMsg();
		}
	}
	
	private void setClickListener(Context context,String popMsg,int flag) {
		if (isMemoryAdded) {
			if(isHome){
				 
			}
			
			// BlockedUiPopListener receives this instance, the mode flag and the context.
			mSecretaryView.showSideMsg(popMsg,new BlockedUiPopListener(this,flag,context));
		}
	}
	
	private static void showWeekRemindMsg(String popMsg, int flag) {
		if (isMemoryAdded) {
			if(isHome){
				// On the home screen dayNumber is cleared first, while the listener still receives
				// the original flag.
				dayNumber = 0;
			}
			mSecretaryView.showSideMsg(popMsg,new PhoneCensorPopListener(flag));
		}
	}
	
	/**
	 * Requests repeat every 3000 ms with caching disabled, so each callback carries a fresh fix;
	 * must be applied before start in initData.
	 */
	private void setLocationOption(){
    	LocationClientOption option = new LocationClientOption();
    	option.setOpenGps( true );                //打开GPS
    	option.setCoorType( "bd09ll" );           //设置坐标类型
    	option.setServiceName( "com.baidu.location.service_v2.9" );   //设置定位服务
    	option.setPoiExtraInfo( true );           //检索过程，是否获取POI信息
    	option.setAddrType( "all" );              //地址信息获取情况
    	option.setScanSpan( 3000 );            //设置发起定位请求间隔时间
    	option.setPriority( 2 ); //网络定位优先
    	option.setPoiNumber( 10 );    //最多返回POI个数   
    	option.disableCache( true );  //是否禁止缓存位置信息
    	mLocationClient.setLocOption(option);	
    }
	
}
