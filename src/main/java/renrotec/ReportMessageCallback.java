package renrotec;

import android.os.Handler;
import android.os.Message;

/**
 * Routes handler messages to the listener. What 1 calls onDone, what 2 passes the shared params to
 * onResult, and other codes are ignored.
 */
class ReportMessageCallback implements Handler.Callback {
    final OptimizeManager cacheManager;
    private final OptimizeRemoveListener listener;
    private final OptimizeParameters params;

    ReportMessageCallback(OptimizeManager cacheManager, OptimizeRemoveListener remover, OptimizeParameters params) {
        this.cacheManager = cacheManager;
        this.listener = remover;
        this.params = params;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.listener.onDone();
                break;
            case 2:
                this.listener.onResult(params);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
