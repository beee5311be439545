/*
 * Long-click handler for list rows that performs no action and returns true, so the long press
 * counts as consumed and stops there.
 */
package cn.zalvafen.renrotec.ui.safetychannel;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter adapter;

    ItemLongClickListener(MessageListAdapter messageListAdapter) {
        this.adapter = messageListAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
