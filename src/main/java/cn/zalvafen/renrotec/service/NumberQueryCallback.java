/*
 * Callback for the cloud number lookup that PhoneCallListener2 starts when a stranger's unanswered
 * call ends. It parses the response and shows the stranger-call tip.
 */
package cn.zalvafen.renrotec.service;

import cn.zalvafen.renrotec.SecurityApplication;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class NumberQueryCallback implements ResultCallback {
	
	final PhoneCallListener2 phoneListener;

	NumberQueryCallback(PhoneCallListener2 parent) {
		super();
		phoneListener = parent;
	}

	@Override
	public void onResult(Object responseEntity) {
		if (responseEntity != null) {
			try {
				String parseResult = ResponseParser
						.parseContent(responseEntity);
				// A null or empty parse result shows nothing. Otherwise the tip uses rawNumber and
				// ringDuration as they stand on the listener when the result arrives.
				if (parseResult == null)
					return;
				if (!"".equals(parseResult))
					SecurityApplication.showStrangerIncomingPhoneTipps(phoneListener.rawNumber, parseResult, phoneListener.ringDuration);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
