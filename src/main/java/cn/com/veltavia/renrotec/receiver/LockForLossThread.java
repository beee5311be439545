package cn.com.veltavia.renrotec.receiver;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.zalvafen.renrotec.SecurityApplication;

/**
 * 丢失锁定：SIM卡被更换且开启了丢失锁定时锁住屏幕（锁屏界面要在主线程中加入）。
 */
final class LockForLossThread extends Thread {
	LockForLossThread(DataBaseObserver observer) {
	}

	@Override
	public void run() {
		Log.i("DataBaseObserver", "SIM卡已更换，锁定手机");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				SecurityApplication.showLockScreenAlarm();
			}
		});
	}
}
