package cn.zalvafen.renrotec.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.zalvafen.renrotec.SecurityApplication;

/**
 * 每周安全提醒：GuardService 设的 ACTION_UPDATE_SECURITY 闹铃（week = 1/3/5/7/100）到时，
 * 经 AlarmReceiver 启动本服务，交给 SecurityApplication.showWeekMessage 提示，做完自行停止。
 */
public class AlarmOfSecurityService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			SecurityApplication.showWeekMessage(intent.getIntExtra("week", 0), this);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
