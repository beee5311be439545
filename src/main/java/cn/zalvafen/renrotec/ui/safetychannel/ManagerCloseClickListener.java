/*
 * Click handler that calls finish on the SafetyChannelManager passed in, closing it on any click
 * of the attached view.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;

class ManagerCloseClickListener implements View.OnClickListener {
    final SafetyChannelManager activity;

    ManagerCloseClickListener(SafetyChannelManager manager) {
        this.activity = manager;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
