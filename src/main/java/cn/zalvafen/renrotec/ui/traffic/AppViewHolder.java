/*
 * Holds one AppTrafficAdapter row's icon, name and traffic views, stored in the row's tag for
 * reuse.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    final AppTrafficAdapter adapter;
    ImageView icon;
    TextView name;
    TextView traffic;

    AppViewHolder(AppTrafficAdapter adapter) {
        this.adapter = adapter;
    }
}
