/*
 * Handles process-kill callbacks for OptimizeActivity. While optimizing, it sets the running text.
 * When done, it builds a status line from the killed count and freed memory, stores it on the
 * first summary row, adds 25 to progress and schedules message 2 to clean the cache.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.text.format.Formatter;

import cn.com.veltavia.renrotec.R;

import renrotec.OptimizeParameters;
import renrotec.OptimizeProgressListener;
import renrotec.ProcessItem;

final class RamCleanCallbackImpl implements OptimizeProgressListener {

	final OptimizeActivity activity;

	RamCleanCallbackImpl(OptimizeActivity activity) {

		this.activity = activity;
	}

	/**
	 * Per-step progress is ignored; only the final result updates the screen.
	 */
	@Override
	public final void clearProgress(long memorySize) {
	}

	@Override
	public final void onOptimizeComplete(OptimizeParameters clearParameters) {

		int clearedCount = clearParameters.counts;
		long clearedMemSize = clearParameters.size;
		String clearedMemorySpace = Formatter.formatFileSize(this.activity, clearedMemSize);
		String titleString = this.activity.getResources().getString(R.string.optimize_cleared_pros);
		String titleStringPartTwo = this.activity.getResources().getString(R.string.optimize_released_ram);
		// Built as the first string, then the count, the second string and the formatted size.
		this.activity.statusText = (new StringBuilder(String.valueOf(titleString))).append(clearedCount).append(titleStringPartTwo).append(clearedMemorySpace).toString();
		this.activity.progress += 25;

		ProcessItem processItem = this.activity.garbageItems.get(0);
		processItem.note = this.activity.statusText;
		processItem.icon = this.activity.getResources().getDrawable(R.drawable.te_optimize_is_cleaning);

		this.activity.uiHandler.sendEmptyMessageDelayed(2, 1600L);
	}

	@Override
	public final void onOptimizing() {

		this.activity.speedCleaningText.setText(R.string.optimize_isCleaning_running);
	}
}
