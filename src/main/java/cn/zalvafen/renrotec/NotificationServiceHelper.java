package cn.zalvafen.renrotec;

import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.service.GuardService;
import cn.zalvafen.renrotec.service.SecurityService;

public class NotificationServiceHelper {
	/**
	 * Nothing is sent until SecurityApplication.isStarted is set, so an early call has no effect.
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
	 * Unlike removeNotification, this always starts the service regardless of isStarted. CMD_KEY
	 * is passed through unchanged as the command.
	 */
	public static void updateNotification(Context context,String CMD_KEY, 
			long flowSet,String smsSet,String callSet){

		Intent removeIntent = new Intent(context, SecurityService.class);
		removeIntent.setAction("action_notification_control");
		removeIntent.putExtra("flow_set", flowSet);
		removeIntent.putExtra("sms_set", smsSet);
		removeIntent.putExtra("call_set", callSet);
		removeIntent.putExtra("cmd_key", CMD_KEY);
		context.startService(removeIntent);
		
	}
	
	/**
	 * Sends the exit command to SecurityService first, then GuardService. startService launches
	 * either service if it is not running.
	 */
	public static void exitNotification(Context context) {

		Intent removeIntent = new Intent(context, SecurityService.class);
		removeIntent.setAction("action_notification_control");
		removeIntent.putExtra("cmd_key",
				"exit_notification");
		context.startService(removeIntent);

		Intent exitIntent = new Intent(context, GuardService.class);
		exitIntent.setAction("cn.zalvafen.renrotec.ACTION_EXIT");
		context.startService(exitIntent);

	}
}
