/*
 * Receives the running-process scan for OptimizeActivity. It keeps the list in loadedGarbage,
 * totals memory and writes a status line with the count and formatted size. It then appends a
 * summary row and posts message 1, which starts the cache scan. Before loading, it shows scanning
 * text and sleeps one second.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.os.SystemClock;
import android.text.format.Formatter;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;

import renrotec.OptimizeParameters;
import renrotec.ProcessItem;
import renrotec.ProcessLoadListener;

final class RunningScanCallbackImpl implements ProcessLoadListener {

	final OptimizeActivity activity;

	RunningScanCallbackImpl(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onLoadComplete(ArrayList<ProcessItem> garbageItem, OptimizeParameters loadParams) {

		// loadedGarbage is the list that message 5 later passes to killProcesses.
		this.activity.loadedGarbage = null;
		this.activity.loadedGarbage = garbageItem;

		long memorySize = 0L;

		for (ProcessItem processItem : garbageItem) {

			memorySize += processItem.memorySize;
		}

		String formatedMemorySize = Formatter.formatFileSize(this.activity, memorySize);
		this.activity.statusText = (new StringBuilder(String.valueOf(this.activity.getString(R.string.optimize_find))))
				.append(this.activity.getString(R.string.optimize_running_pros)).append(garbageItem.size()).append(this.activity.getString(R.string.optimize_use_ram))
				.append(formatedMemorySize).toString();

		ProcessItem processItem = new ProcessItem();

		// When nothing is found, the row gets the done icon and no note; otherwise it gets the
		// clean icon and the status line.
		if (memorySize == 0L) {

			processItem.icon = this.activity.getResources().getDrawable(R.drawable.te_optimize_is_cleaning);
		} else {

			processItem.icon = this.activity.getResources().getDrawable(R.drawable.te_optimize_can_clean);
			processItem.note = this.activity.statusText;
		}

		this.activity.garbageItems.add(processItem);
		this.activity.resultAdapter.notifyDataSetChanged();
		this.activity.uiHandler.sendEmptyMessage(1);
	}

	@Override
	public final void onLoadProgress(ProcessItem processItem) {
	}

	@Override
	public final void onLoading() {

		this.activity.speedCleaningText.setText(R.string.optimize_isScanning_running);
		// Sleeps the calling thread for a full second after setting the text.
		SystemClock.sleep(1000L);
	}
}
