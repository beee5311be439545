/*
 * Posted to the UI thread by SpeedScanActivity.onEntryUpdated. It appends a new entry once to the
 * result list, refreshes the adapter and scrolls to the end, and leaves the progress bar
 * unchanged.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

class AddEntryRunnable implements Runnable
{
	final SpeedScanActivity activity;

	private final InstallAPKEntry entry;

	AddEntryRunnable(SpeedScanActivity activity, InstallAPKEntry entry)
	{
		this.activity = activity;
		this.entry = entry;
	}

	@Override
	public void run()
	{
		// Only a NullPointerException is caught, which covers the lists nulled in onDestroy.
		try
		{
			if (entry != null)
			{
				if (!activity.resultEntries.contains(entry))
				{
					activity.resultEntries.add(entry);
					activity.resultAdapter.notifyDataSetChanged();
					activity.resultList.setSelection(activity.resultEntries.size() - 1);
				}
			}
		}
		catch (NullPointerException e)
		{
		}
	}
}
