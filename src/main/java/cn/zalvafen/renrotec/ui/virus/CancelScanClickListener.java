/*
 * Handles the left title bar button during a scan: it cancels the scan in the current cloud mode,
 * logs the cancel as a scan record, then closes the screen.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

class CancelScanClickListener implements View.OnClickListener
{
	final SpeedScanActivity activity;

	CancelScanClickListener(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.scanner.cancelScan(activity, activity.cloudMode);
		activity.saveScanLog();
		activity.finish();
	}

}
