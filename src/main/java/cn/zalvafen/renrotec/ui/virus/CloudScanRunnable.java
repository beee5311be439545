/*
 * Puts the scan screen into cloud mode, so later cancels pass true to the scanner, and shows the
 * cloud scanning text.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.com.veltavia.renrotec.R;

class CloudScanRunnable implements Runnable
{
	final SpeedScanActivity activity;

	CloudScanRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.cloudMode = true;
		activity.scanText.setText(activity.getString(R.string.clouning));
	}
}
