/*
 * On each eye-protection timer broadcast, calls SecurityApplication.showDisplayPhoneToLong with
 * the fixed argument 9 and does not read the intent.
 */
package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.SecurityApplication;

/**
 * 广播接收者-护眼定时提醒
 */
public class EyesAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SecurityApplication.showDisplayPhoneToLong(9);
	}
}
