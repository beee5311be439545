/*
 * On screen-off, starts LockService, stops the EyesProtectTimer obtained from getInstance, and
 * calls SecurityApplication.closeDisplayPhoneToLongMessage; every other action is ignored.
 */
package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.EyesProtectTimer;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.service.LockService;

import renrotec.Logger;

/**
 * 广播接收者-屏幕状态改变
 * 
 */
public class ScreenReceiver extends BroadcastReceiver {
	
	/**
	 * Assigned only in onReceive, from EyesProtectTimer.getInstance, each time the screen turns
	 * off.
	 */
	private EyesProtectTimer eyeGuardManager;
	
	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			//启动锁屏服务
			Intent startUpIntent = new Intent(context, LockService.class);
			context.startService(startUpIntent);
			//停止护眼定时
			eyeGuardManager = EyesProtectTimer.getInstance(context);
			eyeGuardManager.stopTimer();
			SecurityApplication.closeDisplayPhoneToLongMessage();
			Logger.logErrorWithTag("1","\u5f00\u5c4f\u5173\u95ed\u773c\u955c\u4fdd\u62a4");
		}
	}

}
