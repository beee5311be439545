/*
 * Handles the SMS send result for the boot lock. RESULT_OK logs success and stops the service; any
 * other code logs failure and posts what=0 to smsTimeoutHandler after 20 seconds.
 */
package cn.zalvafen.renrotec.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import renrotec.Logger;

class SmsSendResultReceiver extends BroadcastReceiver
{
	final BootLockService service;

	SmsSendResultReceiver(BootLockService s)
	{
		service = s;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		switch (getResultCode())
		{
		case Activity.RESULT_OK:
			Logger.logErrorWithTag("1", "短信发送成功");
			service.stopSelf();
			break;
		default:
			Logger.logErrorWithTag("1", "短信发送失败");
			service.smsTimeoutHandler.sendEmptyMessageDelayed(0, 20000L);
		}
	}
}
