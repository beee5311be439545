package cn.com.veltavia.renrotec.applock;

import java.util.TimerTask;

/**
 * Runs on a Timer thread, so it redraws with postInvalidate.
 */
final class GraphicalPasswordRefreshTask extends TimerTask {
	
	private final EnterGraphicalPasswordView view;
	
	GraphicalPasswordRefreshTask(EnterGraphicalPasswordView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.clearPattern();
		view.postInvalidate();
	}

}
