/*
 * Runnable that copies the activity's shared progress value into its progress bar each time it
 * runs.
 */
package cn.zalvafen.renrotec.ui.optimize;

class OptimizeProgressUpdater implements Runnable {

	final OptimizeActivity activity;

	OptimizeProgressUpdater(OptimizeActivity activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

    	this.activity.progressBar.setProgress(this.activity.progress);
	}
}
