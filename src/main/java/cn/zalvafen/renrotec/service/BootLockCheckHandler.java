/*
 * Rechecks the SIM state on each message. A state of 0 is retried once through smsTimeoutHandler
 * after 20 seconds and then stops the service; any other state resends the SIM-change SMS.
 */
package cn.zalvafen.renrotec.service;

import android.os.Handler;
import android.os.Message;

class BootLockCheckHandler extends Handler
{
	final BootLockService service;

	BootLockCheckHandler(BootLockService s)
	{
		service = s;
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		int status = service.deviceInfo.getSimState();
		if (status == 0)
		{
			if (service.simStateRetried == false)
			{
				service.simStateRetried = true;
				service.smsTimeoutHandler.sendEmptyMessageDelayed(1, 20000L);
			} else
			{
				service.stopSelf();
			}
		} else
		{
			service.sendSimChangeSms();
		}
	}
}
