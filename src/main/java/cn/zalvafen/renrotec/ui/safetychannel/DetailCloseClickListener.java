/*
 * Click handler that finishes the ShowDetailActivity it was given, ignoring which view was
 * clicked, so any click closes that screen.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;

class DetailCloseClickListener implements View.OnClickListener {
    final ShowDetailActivity activity;

    DetailCloseClickListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
