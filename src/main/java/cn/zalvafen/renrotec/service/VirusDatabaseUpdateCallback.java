/*
 * Handles the virus-database check response. When the first parsed value is "true" it creates and
 * runs an update task from the second and third values; otherwise it stores the second value as
 * the current database version. Afterwards it clears TANetworkStateReceiver.wifiUpdateSent, also
 * after a JSONException, but not when no task could be created.
 */
package cn.zalvafen.renrotec.service;

import android.content.Context;

import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.receiver.TANetworkStateReceiver;
import cn.zalvafen.renrotec.ui.virus.VirusDbUpdateTask;

import java.util.List;

import renrotec.Logger;
import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class VirusDatabaseUpdateCallback implements ResultCallback {

	final Context context;

	VirusDatabaseUpdateCallback(Context parent) {
		super();
		context = parent;
	}

	@Override
	public void onResult(Object responseEntity) {
		try {
			List<String> results = ResponseParser
					.parseCheckResult(responseEntity);
			// Boolean.parseBoolean ignores case and returns false for null or any other text, so
			// only "true" starts an update.
			if (Boolean.parseBoolean(results.get(0))) {
				VirusDbUpdateTask updateTask = VirusDbUpdateTask.create(
						results.get(2), context, results.get(1), true);
				// A null task is logged as a check already in progress. This return also skips
				// clearing wifiUpdateSent.
				if (updateTask == null) {
					Logger.logDebug("virusdev", "病毒库正在检查更新。。。。。。。。。。。");
					return;
				}
				updateTask.execute(updateTask);
			} else {
				Logger.logDebug("virusdev", "病毒库已是最新。。。。。。。。。。。");
				ConfigManager.createVirusConfiguration(context).setVirusDbVersion(results.get(1));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		TANetworkStateReceiver.wifiUpdateSent = false;
	}

}
