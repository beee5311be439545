/*
 * Timer task that clears an EnterPasswordNinePointLineView's pattern; it runs on the timer thread,
 * so it redraws through postInvalidate, which queues the redraw on the UI thread.
 */
package cn.com.veltavia.renrotec.applock;

import cn.com.veltavia.renrotec.view.EnterPasswordNinePointLineView;

import java.util.TimerTask;

public final class GraphicalPasswordRefreshTask extends TimerTask {
	
	private final EnterPasswordNinePointLineView view;
	
	public GraphicalPasswordRefreshTask(EnterPasswordNinePointLineView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.clearPattern();
		view.postInvalidate();
	}

}
