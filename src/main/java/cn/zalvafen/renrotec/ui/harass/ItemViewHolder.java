/*
 * Caches one row's checkbox and two text views in the row's tag, so a reused row skips the
 * findViewById lookups.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.CheckBox;
import android.widget.TextView;

//列表项ViewHolder类
class ItemViewHolder {
    final RecoverAdapter adapter;
    CheckBox checkBox;
    TextView titleView;
    TextView bodyView;
    ItemViewHolder(RecoverAdapter recoverAdapter) {
        this.adapter=recoverAdapter;
    }
}
