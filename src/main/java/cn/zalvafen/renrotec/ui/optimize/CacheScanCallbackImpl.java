/*
 * Handles the cache scan result in OptimizeActivity. It keeps the scanned list and sums its memory
 * sizes. It then builds a summary row whose note and icon depend on whether anything was found,
 * appends that row to garbageItems and posts message 5. Before loading, it shows scanning text and
 * adds 10 to progress.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.os.SystemClock;
import android.text.format.Formatter;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;

import renrotec.OptimizeParameters;
import renrotec.ProcessItem;
import renrotec.ProcessListLoadListener;

final class CacheScanCallbackImpl implements ProcessListLoadListener {

	final OptimizeActivity activity;

	CacheScanCallbackImpl(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onListLoaded(ArrayList<ProcessItem> processItems, OptimizeParameters loadParams) {

		// The new list replaces the old one, and message 2 later cleans exactly this cacheGarbage
		// list.
		this.activity.cacheGarbage = null;
		this.activity.cacheGarbage = processItems;
		long memorySize = 0L;

		// For example, items of 300 KB and 200 KB total 500 KB, which the note shows after
		// formatFileSize.
		for (ProcessItem processItem : processItems) {

			memorySize += processItem.memorySize;
		}

		String formatedMemorySize = Formatter.formatFileSize(this.activity, memorySize);

		if (memorySize != 0L) {

			this.activity.cacheNote = (new StringBuilder(String.valueOf(this.activity.getString(R.string.optimize_find_garbage))))
					.append(formatedMemorySize).toString();
		} else {

			this.activity.cacheNote = this.activity.getString(R.string.optimize_no_cache);
		}

		ProcessItem processItem = new ProcessItem();
		processItem.note = this.activity.cacheNote;

		if (memorySize == 0L) {

			processItem.icon = this.activity.getResources().getDrawable(R.drawable.te_optimize_is_cleaning);
		} else {

			processItem.icon = this.activity.getResources().getDrawable(R.drawable.te_optimize_can_clean);
		}

		this.activity.garbageItems.add(processItem);
		this.activity.startScan();
		this.activity.resultAdapter.notifyDataSetChanged();
		// Code 5 kills the scanned processes next.
		this.activity.uiHandler.sendEmptyMessage(5);
	}

	@Override
	public final void onLoadStart() {

		this.activity.speedCleaningText.setText(R.string.optimize_isScanning_cache);
		this.activity.progress += 10;
		this.activity.startScan();
		// Blocks the calling thread for one second after the text and progress updates.
		SystemClock.sleep(1000L);
	}
}
