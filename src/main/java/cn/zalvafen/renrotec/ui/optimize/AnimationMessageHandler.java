/*
 * Drives the animation screen's optimize steps as handler message codes, reading and writing the
 * activity's cleaner, progress value, item lists and views. Code 1 starts the package load with
 * the activity as listener, and code 5 kills the loaded items. Code 2 refreshes progress and
 * cleans the cache items, and code 4 refreshes and queues 6. Code 6 switches to the success layout
 * and schedules 7 half a second later, and 7 reveals the final layout.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import renrotec.OptimizeProgressListener;
import renrotec.OptimizeRemoveListener;
import renrotec.ProcessListLoadListener;

class AnimationMessageHandler implements Handler.Callback {

	final OptimizeAnimationActivity activity;

	AnimationMessageHandler(OptimizeAnimationActivity activity) {

		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {

			case 1:
				this.activity.cleaner.loadInstalledPackages((ProcessListLoadListener) this.activity);
				break;

			case 2:
				this.activity.progressBar.setProgress(this.activity.progress);
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.cleaner.cleanCache((OptimizeRemoveListener) this.activity, (ArrayList) this.activity.cacheItems);
				break;

			case 4:
				this.activity.progressBar.setProgress(this.activity.progress);
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.handler.sendEmptyMessage(6);
				break;

			case 5:
				this.activity.cleaner.killProcesses((OptimizeProgressListener) this.activity, (List) this.activity.loadedItems);
				break;

			case 6:
				this.activity.progressBar.setProgress(this.activity.progress);
				this.activity.resultAdapter.notifyDataSetChanged();
				this.activity.statusText.setVisibility(View.GONE);
				this.activity.progressLayout.setVisibility(View.GONE);
				this.activity.successLayout.setVisibility(View.VISIBLE);
				this.activity.optimizeAnim.stopAnim();
				this.activity.handler.sendEmptyMessageDelayed(7, 500L);
				break;

			case 7:
				this.activity.bitTwoLayout.setVisibility(View.VISIBLE);
				this.activity.showEndState();
				break;
		}

		// Returning false leaves the message unconsumed, so the Handler still runs its own
		// handleMessage afterwards.
		return false;
	}
}
