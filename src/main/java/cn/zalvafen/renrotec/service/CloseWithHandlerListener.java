/*
 * Follows the same close path as CloseClickListener. It first drops any queued what=1 messages on
 * the service handler, so FloatingWindowHandler does not act on them after this click.
 */
package cn.zalvafen.renrotec.service;

import android.view.View;

import cn.zalvafen.renrotec.SecurityApplication;

class CloseWithHandlerListener implements View.OnClickListener
{
	final AttributionFloatingWindowService service;

	CloseWithHandlerListener(AttributionFloatingWindowService s)
	{
		service = s;
	}

	public void onClick(View v)
	{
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
		service.stopSelf();
	}
}
