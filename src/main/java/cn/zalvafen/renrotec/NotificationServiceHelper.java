/*
 * Static helpers that send notification commands to SecurityService as intents with the action
 * "action_notification_control", putting the command in the "cmd_key" extra. A removal goes out
 * only once SecurityApplication.isStarted is true. An update always goes out and carries the flow,
 * SMS and call settings as extras. An exit sends the exit command to SecurityService and then a
 * separate exit action to GuardService.
 */
package cn.zalvafen.renrotec;

import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.SecurityService;

public class NotificationServiceHelper {
	/**
	 * When the application has not started, nothing is sent, so a removal requested too early is
	 * dropped rather than retried.
	 */
	public static void removeNotification(Context context){
		if(SecurityApplication.isStarted){
			Intent removeIntent = new Intent(context, SecurityService.class);
			removeIntent.setAction("action_notification_control");
			removeIntent.putExtra("cmd_key", "remove_notification");
			context.startService(removeIntent);
		}

		
	}
	
	/**
	 * Unlike removeNotification, this always starts the service regardless of isStarted. The
	 * command is passed through unchanged.
	 */
	public static void updateNotification(Context context,String command, 
			long flowSet,String smsSet,String callSet){

		Intent updateIntent = new Intent(context, SecurityService.class);
		updateIntent.setAction("action_notification_control");
		updateIntent.putExtra("flow_set", flowSet);
		updateIntent.putExtra("sms_set", smsSet);
		updateIntent.putExtra("call_set", callSet);
		updateIntent.putExtra("cmd_key", command);
		context.startService(updateIntent);
		
	}
	
	public static void exitNotification(Context context) {

		Intent notificationIntent = new Intent(context, SecurityService.class);
		notificationIntent.setAction("action_notification_control");
		notificationIntent.putExtra("cmd_key",
				"exit_notification");
		context.startService(notificationIntent);

		Intent exitIntent = new Intent(context, GuardService.class);
		exitIntent.setAction("cn.zalvafen.renrotec.ACTION_EXIT");
		context.startService(exitIntent);

	}
}
