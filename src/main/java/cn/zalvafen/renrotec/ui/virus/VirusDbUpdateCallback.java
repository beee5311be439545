/*
 * Handles the answer to a virus database update check for ScanMainActivity. A non-null result is
 * parsed into a list of strings. If its first item is true, an update task is created from items 2
 * and 1 and run; otherwise a toast says the database is current and item 1 is stored as the
 * database version. A parse failure shows a failure toast, and progress dialog 1 is dismissed at
 * the end.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.ConfigManager;

import java.util.List;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class VirusDbUpdateCallback implements ResultCallback
{
	final ScanMainActivity activity;

	VirusDbUpdateCallback(ScanMainActivity activity)
	{
		this.activity = activity;
	}

	private void showUpdateResult(boolean success)
	{
		if (success)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.virusdatebase_highest, Toast.LENGTH_SHORT)
					.show();
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), R.string.update_virusdatebase_failed, Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void onResult(Object result)
	{
		if (result != null)
		{
			try
			{
				List<String> res = ResponseParser.parseCheckResult(result);
				if (Boolean.parseBoolean(res.get(0)))
				{
					VirusDbUpdateTask task = VirusDbUpdateTask.create(res.get(2), activity, res.get(1), false);
					// A null task gets an already-updating toast, and the method returns after
					// dismissing dialog 1.
					if (task == null)
					{
						Toast.makeText(activity.getApplicationContext(), R.string.phonevirus_library_updating,
								Toast.LENGTH_SHORT).show();
						activity.dismissDialog(1);
						return;
					}
					task.execute(task);
				}
				else
				{
					showUpdateResult(true);
					ConfigManager.createVirusConfiguration(activity).setDbVersion(res.get(1));
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				showUpdateResult(false);
			}
		}
		activity.dismissDialog(1);
	}
}
