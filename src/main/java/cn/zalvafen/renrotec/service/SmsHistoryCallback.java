/*
 * Marks a batch of SMS history records as seen when the response status parses true: each record
 * in the list gets seen=1 and is written back through the helper. A null response, false status or
 * JSONException leaves them unchanged.
 */
package cn.zalvafen.renrotec.service;

import cn.zalvafen.renrotec.pandora.SmsHistory;

import java.util.Iterator;
import java.util.List;

import renrotec.ResponseParser;
import renrotec.ResultCallback;
import renrotec.SmsHelper;

import org.json.JSONException;

class SmsHistoryCallback implements ResultCallback
{
	final AlarmService service;
	private final List smsList;
	private final SmsHelper historyDao;

	SmsHistoryCallback(AlarmService s, List list, SmsHelper dao)
	{
		service = s;
		smsList = list;
		historyDao = dao;
	}

	public void onResult(Object json)
	{
		try
		{
			if ((json != null) && (ResponseParser.parseStatus(json)))
			{
				for (Iterator localIterator = smsList.iterator(); localIterator.hasNext();)
				{
					SmsHistory sms = (SmsHistory) localIterator.next();
					sms.seen = 1;
					historyDao.updateSms(sms);
				}
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
