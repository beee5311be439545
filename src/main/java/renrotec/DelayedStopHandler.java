package renrotec;

import android.os.Handler;
import android.os.Message;

import cn.zalvafen.renrotec.service.GuardService;

class DelayedStopHandler extends Handler {
    final ServiceOwner owner;

    DelayedStopHandler(ServiceOwner owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Drops any other queued what-1 messages, so the flag is cleared once per burst.
                removeMessages(1);
                GuardService.enabled = false;
                break;
            default:
                break;
        }
    }
}
