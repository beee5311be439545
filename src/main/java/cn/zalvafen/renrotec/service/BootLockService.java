/*
 * Checks at startup whether the SIM changed while the antitheft SIM guard is on, comparing the
 * current subscriber id with the one AntitheftManager saved. A mismatch raises the lock screen
 * alarm and queues a message on smsTimeoutHandler after 15 s. An unreadable id hands the decision
 * to lockHandler after 30 s. A match or a disabled guard stops the service. sendSimChangeSms texts
 * the helper number and registers smsSentReceiver for the sent broadcast, which onDestroy
 * unregisters.
 */
package cn.zalvafen.renrotec.service;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.SmsManager;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;

import renrotec.DeviceInfo;
import renrotec.Logger;

public class BootLockService extends Service {

	/**
	 * 发送短信管理对象
	 */
	private SmsManager smsManager;

	boolean imsiRetried = false;

	/**
	 * 防盗管理接口
	 */
	private AntitheftManager antitheftManager;

	String currentImsi;
	String savedImsi;
	boolean simStateRetried = false;
	private String sentSmsAction = "SENT_SMS_ACTION";

	DeviceInfo deviceInfo;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Logger.logErrorWithTag("1", "开机锁屏 服务开启");
		antitheftManager = AntitheftManager.getInstanse(this);
		deviceInfo = DeviceInfo.getInstance(this);

		savedImsi = antitheftManager.getSIMImsi();

		smsManager = SmsManager.getDefault();

		currentImsi = deviceInfo.getSubscriberId();

		// SIM guard off: no SIM change to guard.
		if (!antitheftManager.getSimStatus()) {
			stopSelf();
		} else if (currentImsi == null) {

			// No SIM IMSI readable yet: lockHandler takes over after 30 s instead of deciding now.
			lockHandler.sendEmptyMessageDelayed(0,
					30000L);

		} else if (!currentImsi.equals(savedImsi)) {

			// A null saved IMSI also counts as a mismatch.
			lockScreen();

		} else {

			stopSelf();
		}

		super.onCreate();
	}

	/**
	 * 锁屏
	 */
	final void lockScreen() {
		Logger.logErrorWithTag("1", "锁屏 并且发送短信");
		// The alarm depends on the guard flag, but the 15 s message on smsTimeoutHandler is queued
		// either way.
		if (antitheftManager.getSimStatus()) {
			SecurityApplication.showLockScreenAlarm();
		}

		smsTimeoutHandler.sendEmptyMessageDelayed(0, 15000);

	}

	/**
	 * 发SIM卡更换短信
	 */
	final void sendSimChangeSms() {
		Intent i = new Intent(sentSmsAction);
		// The sent-status PendingIntent broadcasts SENT_SMS_ACTION, the action smsSentReceiver is
		// registered for below.
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
		String helperPhoneNumber = antitheftManager.getHelperNumber();
		String content = getResources().getString(R.string.antitheft_sim_changer);
		smsManager.sendTextMessage(helperPhoneNumber, null, content, pi, null);
		registerReceiver(smsSentReceiver, new IntentFilter(sentSmsAction));
	}

	/**
	 * 计时器
	 */
	Handler lockHandler = new BootLockHandler(this);

	Handler smsTimeoutHandler = new BootLockCheckHandler(this);

	/**
	 * 发短信广播接收
	 */
	private BroadcastReceiver smsSentReceiver = new SmsSendResultReceiver(this);

	@Override
	public void onDestroy() {
		Logger.logErrorWithTag("1", "开机锁屏 服务关闭");
		try {
			// The receiver is registered only when an SMS is sent; unregistering one that was
			// never registered throws, and that exception is swallowed here.
			if (smsSentReceiver != null) {
				unregisterReceiver(smsSentReceiver);
			}
		} catch (Exception e) {
		}

		super.onDestroy();

	}

}
