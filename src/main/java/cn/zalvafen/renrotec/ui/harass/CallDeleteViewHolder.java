/*
 * Holds the checkbox and the two text views of one recycled delete-list row, found once when the
 * row is inflated.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.CheckBox;
import android.widget.TextView;

class CallDeleteViewHolder {
    final CallDeleteAdapter adapter;
    CheckBox checkBox;
    TextView titleView;
    TextView bodyView;

    CallDeleteViewHolder(CallDeleteAdapter callDeleteAdapter) {
        this.adapter = callDeleteAdapter;
    }
}
