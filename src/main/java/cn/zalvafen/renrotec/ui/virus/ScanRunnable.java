/*
 * Body of the background scan thread. Under the activity's monitor, which onScanStarted and
 * onScanComplete also take, it resumes the scanner, scans the chosen mode and storage paths, then
 * requests exit.
 */
package cn.zalvafen.renrotec.ui.virus;

class ScanRunnable implements Runnable
{
	final SpeedScanActivity activity;

	ScanRunnable(SpeedScanActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		synchronized (activity)
		{
			activity.scanner.resumeScan();
			activity.scanner.startScan(activity, activity.scanMode, activity.storagePaths);
			activity.scanner.requestExit();
		}
	}
}
