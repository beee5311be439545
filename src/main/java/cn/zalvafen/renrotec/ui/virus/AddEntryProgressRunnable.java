/*
 * Runs on the UI thread for each entry that SpeedScanActivity.onEntryFound reports. It moves the
 * progress bar to the entry's index, appends the entry to the shown results only if it is not
 * already there, refreshes the adapter and scrolls to the last row.
 */
package cn.zalvafen.renrotec.ui.virus;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

class AddEntryProgressRunnable implements Runnable
{
	final SpeedScanActivity activity;

	private final InstallAPKEntry entry;

	private final int index;

	AddEntryProgressRunnable(SpeedScanActivity activity, InstallAPKEntry entry, int index)
	{
		this.activity = activity;
		this.entry = entry;
		this.index = index;
	}

	@Override
	public void run()
	{
		// Any exception is swallowed, including the one from the lists nulled in onDestroy, so a
		// late entry is dropped.
		try
		{
			if (entry != null)
			{
				if (!activity.resultEntries.contains(entry))
				{
					activity.progressBar.setProgress(index); // 设置当前进度条值
					activity.resultEntries.add(entry);
					activity.resultAdapter.notifyDataSetChanged();
					activity.resultList.setSelection(activity.resultEntries.size() - 1);
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
