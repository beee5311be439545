/*
 * Holds one TrafficManagerAdapter row's views, stored in the row's tag so a recycled row is filled
 * without new findViewById lookups.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class TrafficManagerViewHolder {
    final TrafficManagerAdapter adapter;
    CheckBox check2G;
    CheckBox checkWifi;
    ImageView icon;
    TextView title;
    TextView trafficAll;
    TextView version;

    TrafficManagerViewHolder(TrafficManagerAdapter adapter) {
        this.adapter = adapter;
    }
}
