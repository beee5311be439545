/*
 * Handles the virus database check result for MainSetting. It dismisses dialog 1 and parses the
 * response into a list. It then either starts a database update task, or reports the database as
 * current and stores the returned version. A JSONException from parsing shows the failure toast
 * instead.
 */
package cn.zalvafen.renrotec.ui;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.ui.virus.VirusDbUpdateTask;

import java.util.List;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class VirusUpdateCallback implements ResultCallback {

	final MainSetting activity;

	VirusUpdateCallback(MainSetting activity) {
		this.activity = activity;
	}
	
	private void showVirusUpdateResult(boolean success) {
		if (success) {
			Toast.makeText(activity.getApplicationContext(), R.string.virusdatebase_highest, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), R.string.update_virusdatebase_failed, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onResult(Object result) {
		activity.dismissDialog(1);
		try {
			// Positions used below: 0 holds the update flag, 1 the value passed to the task and
			// saved as the database version, and 2 the first argument of VirusDbUpdateTask.create.
			List<String> values = ResponseParser.parseCheckResult(result);
			boolean needUpdate = Boolean.parseBoolean(values.get(0));
			if (needUpdate) {
				VirusDbUpdateTask updateTask = VirusDbUpdateTask.create(values.get(2), activity, values.get(1), false);
				// When create returns null, no task runs and the library updating toast is shown.
				if (null != updateTask) {
					updateTask.execute(updateTask);
				} else {
					Toast.makeText(activity.getApplicationContext(), R.string.phonevirus_library_updating, Toast.LENGTH_SHORT).show();
				}
			} else {
				showVirusUpdateResult(true);
				ConfigManager.createVirusConfiguration(activity).setVirusDbVersion(values.get(1));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			showVirusUpdateResult(false);
		}
	}

}
