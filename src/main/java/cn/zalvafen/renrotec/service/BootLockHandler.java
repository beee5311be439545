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
		service.savedImsi = service.simStore.getSubscriberId3();
		if ((service.savedImsi != null) && (!service.savedImsi.equals(service.currentImsi)))
		{
			service.lockScreen();
		} else if (service.savedImsi == null)
		{
			if (service.isLocked)
			{
				service.lockScreen();
			} else
			{
				service.isLocked = true;
				service.lockHandler.sendEmptyMessageDelayed(0, 20000L);
			}
		} else
		{
			service.stopSelf();
		}
	}
}
