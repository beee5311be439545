/*
 * Receives its broadcasts but does nothing with them, because onReceive has an empty body.
 */
package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收者-软件安装卸载
 */
public class AppInstallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
