/*
 * Starts TrafficSettingActivity from TrafficActivityForAll when clicked, with an explicit intent
 * and no extras.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.content.Intent;
import android.view.View;

class OpenSettingClickListener implements View.OnClickListener {
    final TrafficActivityForAll activity;

    OpenSettingClickListener(TrafficActivityForAll activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, TrafficSettingActivity.class));
    }
}
