package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.service.AlarmService;

/**
 * 广播接收者-闹铃广播接收者
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.zalvafen.renrotec.ACTION_UPDATE_VIRUS_DATABASE".equals(intent.getAction())) {
			context.startService(new Intent(context, AlarmService.class));
		}
	}
}
