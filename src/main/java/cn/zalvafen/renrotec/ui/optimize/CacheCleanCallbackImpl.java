/*
 * Receives cache-cleaning callbacks for OptimizeActivity: it updates the status text, writes the
 * freed size into the second summary row, adds 25 to the shared progress and schedules message 4
 * on the UI handler.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.text.format.Formatter;

import cn.com.veltavia.renrotec.R;

import renrotec.OptimizeParameters;
import renrotec.OptimizeRemoveListener;
import renrotec.ProcessItem;

final class CacheCleanCallbackImpl implements OptimizeRemoveListener {

	final OptimizeActivity activity;

	CacheCleanCallbackImpl(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onDone() {

		// Shows the cleaning-cache text only when the scan found at least one cache entry.
		if (this.activity.cacheGarbage.size() != 0) {

			this.activity.speedCleaningText.setText(this.activity.getStringById(R.string.optimize_isCleaning_cache));
		}
	}

	@Override
	public final void onResult(OptimizeParameters params) {

		long memorySize = params.size;

		// A zero freed size leaves the summary row untouched, while progress still advances below.
		if (memorySize != 0L) {

			String formatedMemorySize = Formatter.formatFileSize(this.activity, memorySize);

			if (memorySize != 0L) {

				this.activity.cacheNote = (new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.optimize_clear_cache))))
						.append(formatedMemorySize).toString();
			} else {

				this.activity.cacheNote = this.activity.getResources().getString(R.string.optimize_no_cache_can_clear);
			}

			// Index 1 is the second summary row, so garbageItems must already hold at least two
			// items here.
			ProcessItem processItem = this.activity.garbageItems.get(1);
			processItem.note = this.activity.cacheNote;
			processItem.icon = this.activity.getResources().getDrawable(R.drawable.te_optimize_is_cleaning);
		}

		this.activity.progress += 25;

		this.activity.uiHandler.sendEmptyMessageDelayed(4, 1600L);
	}
}
