/*
 * Runs when the receiver gets its broadcast. It keeps the context and reads the anti-theft
 * manager's state. When anti-theft is on, it posts a delayed message to its StartServiceHandler.
 * When the lock-screen status is set, it shows the lock-screen alarm.
 */
package cn.com.veltavia.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;

public class BootReceiver extends BroadcastReceiver {

	Context context;
	private AntitheftManager antitheftManager;

	private Handler handler = new StartServiceHandler(BootReceiver.this);

	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;
		this.antitheftManager = AntitheftManager.getInstanse(context);

		// 开机启动防盗服务
		if (antitheftManager.getStatus()) {
			// The message with what = 0 reaches the handler 15000 ms, that is 15 seconds, after
			// the broadcast arrives.
			handler.sendEmptyMessageDelayed(0, 15000);
		}
		
		if (antitheftManager.getLockScreenStatus()) {
			SecurityApplication.showLockScreenAlarm();
		}

		Log.d("BootReceiver", "BootReceiver onReceive()");
	}

}
