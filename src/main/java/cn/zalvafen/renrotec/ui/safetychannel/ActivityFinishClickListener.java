/*
 * Click handler that closes the SafetyChannelActivity it was built with by calling finish,
 * whatever view was clicked.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {
    final SafetyChannelActivity activity;

    ActivityFinishClickListener(SafetyChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
