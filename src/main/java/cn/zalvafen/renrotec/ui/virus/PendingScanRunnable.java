/*
 * When run, closes every activity held in the given ActivityStack through finishAll, and skips the
 * call when the stack's activity list is empty.
 */
package cn.zalvafen.renrotec.ui.virus;

import renrotec.ActivityStack;

class PendingScanRunnable implements Runnable {
	final ScanFinishedActivity activity;
	private final ActivityStack activityStack;

	PendingScanRunnable(ScanFinishedActivity activity, ActivityStack activityStack) {
		this.activity = activity;
		this.activityStack = activityStack;
	}

	@Override
	public void run() {
		if (this.activityStack.activities.size() > 0) {

			this.activityStack.finishAll();

		}

	}
}
