package cn.zalvafen.renrotec.service;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.CallLog.Calls;
import android.util.Log;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.module.common.GeneralConfig;

import java.util.Timer;
import java.util.TimerTask;

import renrotec.PhoneNumberNormalizer;
import renrotec.TrafficPreferences;

/**
 * The static fields are shared by all instances and read from other classes.
 */
public final class SecurityService extends TrafficMonitor {
	public static SecurityApplication application;
	public static int notificationIcon = R.drawable.te_notification_log;
	public static String smsStatus = "0";
	public static String smsSetting = "0";
	public static String callSetting = "0";
	private static NotificationManager notificationManager;
	public static String pendingCommand = null;
	public static Timer timer = null;
	public static TimerTask timerTask = null;
	GeneralConfig configuration;

	private Handler handler;
	private Runnable updateRunnable;
	private int retryCount = 0;
	private long trafficPlanBytes = 0L;
	private long monthUsedBytes = 0L;
	private long lastTime = 0L;

	Handler delayHandler = new DeleteMessageHandler(this);

	// cancels the shared timer and its task
	private void cancelSharedTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	public final void removeCallLog(String number) {
		ContentResolver mCr = getContentResolver();

		// Addresses that are not phone numbers are not queried. An observer on the call log
		// handles them instead.
		if (PhoneNumberNormalizer.isNotPhoneNumber(number)) {
			mCr.registerContentObserver(Calls.CONTENT_URI, false,
					new SpamCallLogCleaner(this, null, mCr));
		} else {
			// 删除通话记录
			Cursor mCur = mCr.query(Calls.CONTENT_URI,
					new String[] { Calls._ID }, Calls.NUMBER + " = ? and "
							+ Calls.TYPE + "!=? ", new String[] { number,
							Calls.OUTGOING_TYPE + "" }, "_id DESC LIMIT 1");
			// The query picks the newest entry for the number that is not an outgoing call ("_id
			// DESC LIMIT 1").
			if (mCur != null) {
				if (mCur.moveToFirst() == true) {
					int id = mCur.getInt(0);
					mCr.delete(Calls.CONTENT_URI, Calls._ID + "=?",
							new String[] { id + "" });
				} else {
					// When no entry matches, a NumberCallLogCleaner observer on the call log is
					// given the number instead.
					mCr.registerContentObserver(Calls.CONTENT_URI, false,
							new NumberCallLogCleaner(this, null, mCr,
									number));
				}
			}
		}

	}

	public final IBinder onBind(Intent inIntent) {
		return null;
	}

	public final void onCreate() {
		super.onCreate();
        application = SecurityApplication.getInstance(this.getApplicationContext());
		SecurityService.notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		handler = new Handler();
		this.configuration = ConfigManager.createConfiguration(this);
	}

	public final void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			String action = intent.getAction();
			if ("cn.zalvafen.renrotec.ACTION_EXIT".equals(action)) {
				// The shared timer is cancelled before stopping, so no TimerTask outlives the
				// service.
				cancelSharedTimer();
				this.stopSelf();
				return START_REDELIVER_INTENT;
			}
			// The runnable is created once and reused. It is posted on every non-exit start.
			if (this.updateRunnable == null) {
				this.updateRunnable = new ConfigLoader(this);
			}
			this.handler.post(this.updateRunnable);
			if ("action_notification_control".equals(action)) {
				Message msg = new Message();
				msg.what = 0;
				// Message 0 reaches delayHandler 2000 ms later.
				this.delayHandler.sendMessageDelayed(msg, 2000);
				String cmdKey = intent.getStringExtra("cmd_key");
				Log.d("zangzhaori", "jinlaile" + cmdKey);
				String smsSet = intent.getStringExtra("sms_set");
				String callSet = intent.getStringExtra("call_set");
				this.trafficPlanBytes = TrafficPreferences.getInstance()
						.getTotalGprs();
				this.monthUsedBytes = TrafficPreferences.getInstance()
						.getGprsUsedForMonthData();

				// cmdKey must be non-null here. A missing setting extra resets the setting to "0",
				// except for update_notification.
				if (smsSet == null
						&& !cmdKey.equals("update_notification"))
					smsSetting = "0";
				if (callSet == null
						&& !cmdKey.equals("update_notification"))
					callSetting = "0";

				if ((!cmdKey.equals("show_notification"))
						&& (!cmdKey.equals("update_notification"))) {
					// remove_notification deliberately does nothing at this point.
					if (cmdKey.equals("remove_notification"))
						;
					else if (cmdKey.equals("exit_notification")) {
						this.stopSelf();
						return super.onStartCommand(intent, flags, startId);
					}
				}
			}
		}
		// START_REDELIVER_INTENT makes the system restart with the last intent rather than null.
		return START_REDELIVER_INTENT;
	}
}
