/*
 * Routes two broadcast actions for GuardService: one starts AlarmService with an action of its
 * own, the other asks the cloud service for a virus-database update. The reply goes to the owning
 * GuardService's callback.
 */
package cn.zalvafen.renrotec.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.zalvafen.renrotec.module.common.ConfigManager;

import renrotec.CloudService;
import renrotec.Logger;

import org.json.JSONException;

class GuardUpdateReceiver extends BroadcastReceiver {
	
	final GuardService service;	
		GuardUpdateReceiver(GuardService service) {
		super();
		this.service = service;
	}
		public void onReceive(Context context, Intent intent) {
		// The constant is put first so that a null action cannot throw here.
		if ("cn.zalvafen.renrotec.ACTION_UPDATE_SAFT_DATABASE"
				.equals(intent.getAction())) {
			Intent i = new Intent(context, AlarmService.class);
			i.setAction("com.ydsjws.renrotec.ACTION_SAFT");
			service.startService(i);
		} else if (intent.getAction().equals(
				"wifi_update_virus_db_action")) {
			// abortBroadcast stops an ordered broadcast from reaching lower-priority receivers
			// once this one has handled it.
			abortBroadcast();
			Logger
					.logErrorWithTag("devuser",
							"MyAsyncHttpResponseHandler Receiver WIFI_UPDATE_VIRUS_DB_ACTION\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
			try {
				// The virus configuration is built, turned into JSON and sent with the service's
				// callback. If either checked exception is thrown, the trace is printed and no
				// event is sent.
				CloudService
						.getInstance(context)
						.sendEvent(
								context,
								ConfigManager.createVirusConfiguration(context)
										.toJson(), service.callback);
			} catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
				
				e.printStackTrace();
			}

		}

	}
}
