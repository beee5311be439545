/*
 * Finishes the main activity on the UI thread when the scan reports a pause.
 */
package cn.zalvafen.renrotec.ui.rubbish;

class RubbishMainFinishTask implements Runnable {
	final RubbishMainCallback callback;

	RubbishMainFinishTask(RubbishMainCallback callback) {
		this.callback = callback;
	}

	public void run() {
		this.callback.activity.finish();
	}
}
