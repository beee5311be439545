/*
 * Calls refreshList on HarassBlackListActivity for messages with what 0 and ignores every other
 * code, running on the looper of the thread that created it.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

    RefreshHandler(HarassBlackListActivity activity) {
        this.activity = activity;
    }

    final HarassBlackListActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            this.activity.refreshList();
            break;
        default:
            break;
        }
    }
}
