/*
 * Long-click handler that does nothing but return true, which marks the long press as consumed so
 * no further long-click handling follows.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;

class DetailLongClickListener implements View.OnLongClickListener {
    final ShowDetailActivity activity;

    DetailLongClickListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
