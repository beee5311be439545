/*
 * Compares the current subscriber ID with the saved one on each message. A different non-null ID
 * locks the screen and a matching ID stops the service. A null ID is retried once through
 * lockHandler after 20 seconds and then locks.
 */
package cn.zalvafen.renrotec.service;

import android.os.Handler;
import android.os.Message;

class BootLockHandler extends Handler
{
	final BootLockService service;

	BootLockHandler(BootLockService s)
	{
		service = s;
	}

	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		service.currentImsi = service.deviceInfo.getSubscriberId();
		if ((service.currentImsi != null) && (!service.currentImsi.equals(service.savedImsi)))
		{
			service.lockScreen();
		} else if (service.currentImsi == null)
		{
			if (service.imsiRetried)
			{
				service.lockScreen();
			} else
			{
				service.imsiRetried = true;
				service.lockHandler.sendEmptyMessageDelayed(0, 20000L);
			}
		} else
		{
			service.stopSelf();
		}
	}
}
