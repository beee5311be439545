/*
 * Debug-logs the raw response under a fixed tag and does nothing else with it.
 */
package cn.zalvafen.renrotec.service;

import renrotec.Logger;
import renrotec.ResultCallback;

class LogCallback implements ResultCallback
{
	final AlarmService service;

	LogCallback(AlarmService s)
	{
		service = s;
	}

	public void onResult(Object result)
	{
		Logger.logDebug("jdoe", "json : " + result);
	}
}
