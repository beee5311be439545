/*
 * Shows the scanning SD card text; posted to the UI thread from onSdScanStarted.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.com.veltavia.renrotec.R;

class SdScanRunnable implements Runnable
{
	final SpeedScanActivity activity;

	SdScanRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.scanText.setText(activity.getString(R.string.scanning_sd));
	}
}
