package cn.zalvafen.renrotec.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 首次使用时准备数据：解压号码归属地库、打开病毒库并扫描已安装的软件（RegionDbInitTask），
 * 做完后自行停止。
 */
public class VirusloadService extends Service {

	private Thread worker;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (worker == null) {
			worker = new Thread(new RegionDbInitTask(this), "VirusloadService");
			worker.start();
		}
		return START_NOT_STICKY;
	}
}
