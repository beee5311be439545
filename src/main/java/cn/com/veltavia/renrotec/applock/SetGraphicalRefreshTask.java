/*
 * Timer task that clears a SetGraphicalPasswordView's pattern and queues a redraw with
 * postInvalidate, since it runs off the UI thread.
 */
package cn.com.veltavia.renrotec.applock;

import java.util.TimerTask;

final class SetGraphicalRefreshTask extends TimerTask {

	private final SetGraphicalPasswordView view;

	SetGraphicalRefreshTask(SetGraphicalPasswordView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.clearPattern();
		view.postInvalidate();
	}

}
