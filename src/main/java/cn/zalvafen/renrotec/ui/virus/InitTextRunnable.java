/*
 * Shows the virus database initializing message in the scan status text; posted to the UI thread
 * from onInitializing.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.com.veltavia.renrotec.R;

class InitTextRunnable implements Runnable
{
	final SpeedScanActivity activity;

	InitTextRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.scanText.setText(activity.getString(R.string.virus_initialize));
	}
}
