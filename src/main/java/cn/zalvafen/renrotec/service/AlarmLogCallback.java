/*
 * Result callback that writes each non-null response to the debug log under the "alarmdev" tag and
 * ignores null responses.
 */
package cn.zalvafen.renrotec.service;

import renrotec.Logger;
import renrotec.ResultCallback;

class AlarmLogCallback implements ResultCallback {

	final AlarmService alarmService;

	AlarmLogCallback(AlarmService parent) {
		super();
		alarmService = parent;
	}

	@Override
	public void onResult(Object responseEntity) {
		if (responseEntity != null)
			Logger.logDebug("alarmdev", responseEntity.toString());
	}

}
