/*
 * Handles only what=1: it removes the shared floating view if attached, clears isShowing and drops
 * further queued what=1 messages. Unlike the click listeners, it does not stop the service.
 */
package cn.zalvafen.renrotec.service;

import android.os.Handler;
import android.os.Message;

import cn.zalvafen.renrotec.SecurityApplication;

class FloatingWindowHandler extends Handler
{
	final AttributionFloatingWindowService service;

	FloatingWindowHandler(AttributionFloatingWindowService s)
	{
		service = s;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			if (AttributionFloatingWindowService.isShowing)
			{
				try
				{
					service.handler.removeMessages(1);
					SecurityApplication.mWindowManager.removeView(AttributionFloatingWindowService.floatingView);
				} catch (IllegalArgumentException e)
				{
				}
				AttributionFloatingWindowService.isShowing = false;
			}
			break;
		}
	}
}
