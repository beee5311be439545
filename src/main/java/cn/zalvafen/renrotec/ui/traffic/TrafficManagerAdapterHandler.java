/*
 * Handler owned by TrafficManagerAdapter; its handleMessage is empty, so every message it gets is
 * dropped.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.os.Handler;
import android.os.Message;

class TrafficManagerAdapterHandler extends Handler {
    final TrafficManagerAdapter adapter;

    TrafficManagerAdapterHandler(TrafficManagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleMessage(Message msg) {
    }
}
