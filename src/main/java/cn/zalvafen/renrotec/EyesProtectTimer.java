/*
 * Schedules and cancels a one-shot alarm that broadcasts to EyesAlarmReceiver one interval after
 * it is started. A single shared instance keeps the Context and AlarmManager. startTimer and
 * stopTimer build the same Intent with request code 0, so the PendingIntent that stopTimer cancels
 * matches the one startTimer set. Stopping also clears the singleton, so the next getInstance call
 * builds a new timer.
 */
package cn.zalvafen.renrotec;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import cn.zalvafen.renrotec.receiver.EyesAlarmReceiver;

import renrotec.Logger;

/**
 * 眼镜保护计时器
 *
 */
public class EyesProtectTimer {
	private static EyesProtectTimer instance = null;
	/**
	 * 1*60*60*1000 = 3,600,000 ms, which is one hour.
	 */
	private long interval = 1*60*60*1000;
	
	private  Context context;
	private  AlarmManager alarmManager;

	private EyesProtectTimer(Context context) {
		this.context = context;
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public static EyesProtectTimer getInstance(Context context) {
		if (instance == null) {
			instance = new EyesProtectTimer(context);
		}
		return instance;
	}
	
	public void startTimer() {
		Intent intent = new Intent(context, EyesAlarmReceiver.class);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// The ELAPSED_REALTIME clock counts time since boot and does not wake a sleeping device
		// when the alarm is due.
		long triggerAtTime = SystemClock.elapsedRealtime() + interval;
		if (alarmManager != null) {
			alarmManager.set(AlarmManager.ELAPSED_REALTIME, triggerAtTime, pi);
		}
		Logger.logErrorWithTag("1", "开始眼镜保护计时器");
	}
	
	public void stopTimer() {
		Intent intent = new Intent(context, EyesAlarmReceiver.class);
		// Same target and request code as startTimer, so cancel removes the pending alarm.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (alarmManager != null) {
			alarmManager.cancel(pi);
			clearReferences();
		}
		Logger.logErrorWithTag("1", "关闭眼镜保护计时器");
	}
	
	public void clearReferences() {
		// After this the old instance skips its alarm calls, and getInstance creates a fresh one.
		alarmManager = null;
		instance = null;
	}
}
