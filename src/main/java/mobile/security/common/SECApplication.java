/*
 * Application subclass that stores itself in a static context when created and registers a
 * PhoneReceiver for outgoing-call broadcasts. It also offers init, which attaches a call-state
 * listener and an SMS receiver. init, registBroadcastReceiver and getApplicaionContext must run
 * after onCreate, because they read the static context that onCreate sets. The public static
 * fields hold call state shared across the process.
 */
package mobile.security.common;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import mobile.security.pandora.PhoneCallManager;
import mobile.security.pandora.SmsReceiver;
import mobile.security.pandora.api.PhoneReceiver;
import mobile.security.utils.Log;

public class SECApplication extends Application {
	private static final String TAG = "security sdk";
	public static final String SDK_VERSION = "1.0.1";
	private static Context context;
	public static byte callType = 1;
	/** 正在响铃状态 */
	public static boolean Flag_Incoming = false;
	public static int startTime = 0;

	/**
	 * Wraps the single action in a filter and registers the receiver on the static context.
	 */
	public void registBroadcastReceiver(BroadcastReceiver receiver, String actionStr) {
		IntentFilter filter = new IntentFilter(actionStr);
		context.registerReceiver(receiver, filter);
	}

	public static Context getApplicaionContext() {
		return context.getApplicationContext();
	}

	public void init(PhoneCallManager phone, SmsReceiver sms) {
		Log.i(TAG, "SECApplication init context is " + context);
		/** 电话管理者对象 */
		TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Only call-state changes are delivered to the given listener.
		tManager.listen(phone, PhoneStateListener.LISTEN_CALL_STATE);

		/** 添加收信的广播 */
		IntentFilter filter;
		filter = new IntentFilter();
		// 收信
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// Priority 1000 places this receiver among the earliest receivers of the ordered SMS
		// broadcast.
		filter.setPriority(1000);
		context.registerReceiver(sms, filter);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// This must be assigned before the registration below, which reads the static context.
		context = SECApplication.this;
		registBroadcastReceiver(new PhoneReceiver(), "android.intent.action.NEW_OUTGOING_CALL");
		Log.i(TAG, "SECApplication create context is " + context);
	}
}
