/*
 * Timer task that clears a pattern view and calls postInvalidate, which works off the UI thread,
 * to redraw it.
 */
package cn.com.veltavia.renrotec.applock;

import java.util.TimerTask;

final class RedrawTask extends TimerTask {
    @Override
    public final void run() {
        view.clearPattern();
        view.postInvalidate();
    }

    final SetGraphicalPasswordView view;

    RedrawTask(SetGraphicalPasswordView view) {
        super();
        this.view = view;
    }
}
