/*
 * Shows the scanning reminder text; posted to the UI thread by onScanStarted after the start time
 * is recorded.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.com.veltavia.renrotec.R;

class ScanRemindRunnable implements Runnable
{
	final SpeedScanActivity activity;

	ScanRemindRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.scanText.setText(activity.getString(R.string.scan_remind));
	}
}
