/*
 * Shows an update notification only when the parsed entry has a non-empty address. Null, empty or
 * "null" responses are ignored, and a JSONException schedules the update alarm instead.
 */
package cn.zalvafen.renrotec.service;

import renrotec.PhoneEntry;
import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class NumberInfoCallback implements ResultCallback
{
	final AlarmService service;

	NumberInfoCallback(AlarmService s)
	{
		service = s;
	}
	public void onResult(Object json)
	{
		if ((json == null) || ("".equals(json.toString())) || ("null".equalsIgnoreCase(json.toString())))
		{
			return;
		}

		try
		{
			PhoneEntry entry = ResponseParser.parseUpdateInfo(json);
			if ((entry != null) && (entry.address != null) && (!"".equals(entry.address)))
				service.showUpdateNotification(entry);
		} catch (JSONException e)
		{
			service.scheduleUpdateAlarm();
		}
	}
}
