/*
 * Caches one call-list row's child views. CallBlockListAdapter stores it as the row's tag and
 * reads it back to rebind recycled rows without repeating findViewById.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CallItemViewHolder {
    final CallBlockListAdapter adapter;

    TextView numberView;

    TextView typeView;

    TextView timeView;

    ImageView pointView;

    LinearLayout hideLayout;

    LinearLayout deleteButton;

    LinearLayout moreButton;

    LinearLayout recoveryButton;
    //是否设置了对应的标记的标志
    ImageView remarkedFlag;


    CallItemViewHolder(CallBlockListAdapter adapter) {
        this.adapter = adapter;
    }
}
