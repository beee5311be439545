/*
 * Refreshes the white list page when a message whose what is 0 arrives; other codes are ignored.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Handler;
import android.os.Message;

class WhiteListHandler extends Handler {
    final HarassWhiteListActivity activity;

    WhiteListHandler(HarassWhiteListActivity harassWhiteListActivity) {
        this.activity = harassWhiteListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // handleMessage runs on the thread whose looper this handler was created on.
        switch (msg.what) {
            case 0:
                this.activity.refreshList();
                break;
        }
    }
}
