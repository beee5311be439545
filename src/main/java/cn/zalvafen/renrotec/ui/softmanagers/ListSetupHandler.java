/*
 * Receives the message sent after app loading finishes. On what value 0 it attaches the row-expand
 * click listener and the scroll listener that tracks the visible range; other values are ignored.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.os.Handler;
import android.os.Message;

class ListSetupHandler extends Handler {
    
    final SoftUninstallFragment2 fragment;
    
    ListSetupHandler(SoftUninstallFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            fragment.listView.setOnItemClickListener(new ItemExpandListener(fragment));
            fragment.listView.setOnScrollListener(new VisibleRangeListener(this));
            break;
        }
    }
}
