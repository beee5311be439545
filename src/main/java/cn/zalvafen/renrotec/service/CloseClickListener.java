/*
 * Closes the attribution floating window and stops the service. The shared view is removed only
 * while the static isShowing flag is set, and an IllegalArgumentException from an already detached
 * view is ignored so the flag still clears.
 */
package cn.zalvafen.renrotec.service;

import android.view.View;

import cn.zalvafen.renrotec.SecurityApplication;

class CloseClickListener implements View.OnClickListener
{
	final AttributionFloatingWindowService service;

	CloseClickListener(AttributionFloatingWindowService s)
	{
		service = s;
	}

	public void onClick(View v)
	{
		if (AttributionFloatingWindowService.isShowing)
		{
			try
			{
				SecurityApplication.mWindowManager.removeView(AttributionFloatingWindowService.floatingView);
			} catch (IllegalArgumentException e)
			{
			}
			AttributionFloatingWindowService.isShowing = false;
		}
		service.stopSelf();
	}
}
