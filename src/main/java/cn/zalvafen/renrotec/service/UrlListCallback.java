/*
 * Parses a URL list from the response and starts an UrlFetchTask over it. A null response or a
 * JSONException starts nothing.
 */
package cn.zalvafen.renrotec.service;

import java.util.List;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class UrlListCallback implements ResultCallback
{
	final AlarmService service;

	UrlListCallback(AlarmService s)
	{
		service = s;
	}

	public void onResult(Object json)
	{
		if (json != null)
		{
			try
			{
				List urls = ResponseParser.parseVirusUrls(json);
				new UrlFetchTask(service, urls).execute(new Void[0]);
			} catch (JSONException e1)
			{
				e1.printStackTrace();
			}
		}
	}
}
