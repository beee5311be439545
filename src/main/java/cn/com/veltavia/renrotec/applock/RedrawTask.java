package cn.com.veltavia.renrotec.applock;

import java.util.TimerTask;

final class RedrawTask extends TimerTask {
    @Override
    public final void run() {
        view.clearPattern();
        view.postInvalidate();
    }

    final SetPasswordView view;

    RedrawTask(SetPasswordView view) {
        super();
        this.view = view;
    }
}
