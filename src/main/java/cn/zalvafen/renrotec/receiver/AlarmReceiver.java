/*
 * Routes alarm broadcasts by action: the virus-database update action starts AlarmService, and the
 * security update action starts AlarmOfSecurityService with the "week" extra passed on; any other
 * action is ignored.
 */
package cn.zalvafen.renrotec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.service.AlarmOfSecurityService;
import cn.zalvafen.renrotec.service.AlarmService;

/**
 * 广播接收者-闹铃广播接收者
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("cn.zalvafen.renrotec.ACTION_UPDATE_VIRUS_DATABASE".equals(intent.getAction())) {
			context.startService(new Intent(context, AlarmService.class));
		} else if ("cn.zalvafen.renrotec.ACTION_UPDATE_SECURITY".equals(intent.getAction())) {
			// When the incoming intent carries no "week" extra, 0 is forwarded in its place.
			context.startService(new Intent(context, AlarmOfSecurityService.class).putExtra("week", intent.getIntExtra("week", 0)));
		}
	}
}
