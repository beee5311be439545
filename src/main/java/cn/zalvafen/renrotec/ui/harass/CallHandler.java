/*
 * Refreshes the call list screen when a message arrives. Each message updates the title with the
 * current record count and then notifies the adapter. Message 0 also shows the empty-state layout
 * when no call records remain and hides it otherwise. The handler reads the fragment's fields
 * directly, so callHistories must already be set when a message is handled.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.veltavia.renrotec.R;

class CallHandler extends Handler {
    final HarassCallFragment fragment;

    CallHandler(HarassCallFragment call) {
        super();
        this.fragment = call;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.titleText.setText(fragment.getString(R.string.call_title, fragment.callHistories.size()));
        switch (msg.what) {
            case 0:
                if (fragment.callHistories.size() > 0) {
                    fragment.emptyLayout.setVisibility(View.INVISIBLE);
                } else {
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
                break;

        }
        fragment.listAdapter.notifyDataSetChanged();
    }
}
