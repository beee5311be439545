/*
 * Starts the main activity's icon animation on the UI thread when a scan begins.
 */
package cn.zalvafen.renrotec.ui.rubbish;

class RubbishMainStartAnimationTask implements Runnable {
	final RubbishMainCallback callback;

	RubbishMainStartAnimationTask(RubbishMainCallback callback) {
		this.callback = callback;
	}

	public void run() {
		this.callback.activity.upIconAnimation.start();
	}
}
