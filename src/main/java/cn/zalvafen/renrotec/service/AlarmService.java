package cn.zalvafen.renrotec.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.ui.UpdateActivity;

import renrotec.AlarmScheduler;
import renrotec.CloudService;
import renrotec.PhoneEntry;
import renrotec.VirusDatabase;

/**
 * 定时更新：病毒库闹铃（无 action）检查病毒库版本并按需下载；
 * com.ydsjws.renrotec.ACTION_SAFT 检查软件升级，有新版本时发通知。
 */
public class AlarmService extends Service {

	static final String ACTION_SAFT = "com.ydsjws.renrotec.ACTION_SAFT";
	private static final int UPDATE_NOTIFICATION_ID = 1211;

	/** 下载到的病毒样本 MD5 写入本地病毒库 */
	VirusDatabase virusDatabase;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		virusDatabase = VirusDatabase.getInstance(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if (intent != null && ACTION_SAFT.equals(intent.getAction())) {
				CloudService.getInstance(this).checkUpdate(new NumberInfoCallback(this));
			} else {
				CloudService.getInstance(this).checkVersion(this,
						ConfigManager.createVirusConfiguration(this).getDbVersion(),
						new VirusDatabaseUpdateCallback(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return START_NOT_STICKY;
	}

	/** 发现新版本：通知栏提示，点击打开升级页 */
	void showUpdateNotification(PhoneEntry entry) {
		Intent intent = new Intent(this, UpdateActivity.class);
		intent.putExtra("UPSAFT", entry);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle("发现新版本")
				.setContentText("点击查看并升级")
				.setContentIntent(pi)
				.setAutoCancel(true)
				.getNotification();
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.notify(UPDATE_NOTIFICATION_ID, notification);
	}

	/** 检查失败时一天后再检查一次 */
	void scheduleUpdateAlarm() {
		Intent intent = new Intent("cn.zalvafen.renrotec.ACTION_UPDATE_SAFT_DATABASE");
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmScheduler.getInstance(this).schedule(AlarmManager.RTC,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pi);
	}
}
