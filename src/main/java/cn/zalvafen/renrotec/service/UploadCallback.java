/*
 * Removes the given numbers from UsageStats only when the response parses as success. The response
 * is debug-logged first. A null response, a failure or a JSONException keeps the entries.
 */
package cn.zalvafen.renrotec.service;

import java.util.List;

import renrotec.Logger;
import renrotec.ResponseParser;
import renrotec.ResultCallback;
import renrotec.UsageStats;

import org.json.JSONException;

class UploadCallback implements ResultCallback
{
	final AlarmService service;
	private final List numbers;

	UploadCallback(AlarmService s, List n)
	{
		service = s;
		numbers = n;
	}

	public void onResult(Object json)
	{
		if (json != null)
		{
			Logger.logDebug("jdoe", json.toString());
			try
			{
				if (ResponseParser.parseSuccess(json))
					UsageStats.getInstance(service).removeEntries(numbers);
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
