/*
 * Relays clean progress to the UI thread: the finish event runs RubbishCleanDoneTask, and each
 * cleaned size runs RubbishSizeLogTask.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import cn.zalvafen.renrotec.module.rubbish.CleanProgressListener;

class RubbishSizeCallback implements CleanProgressListener {
	final RubbishMainActivity activity;

	RubbishSizeCallback(RubbishMainActivity activity) {
		this.activity = activity;
	}

	public void onCleanFinished() {
		activity.runOnUiThread(new RubbishCleanDoneTask(this));
	}

	public void onBytesCleaned(long size) {
		activity.runOnUiThread(new RubbishSizeLogTask(this, size));
	}
}
