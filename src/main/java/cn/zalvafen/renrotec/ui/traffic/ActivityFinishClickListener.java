/*
 * Closes TrafficActivityForAll when the view this listener is attached to is clicked.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {
    final TrafficActivityForAll activity;

    ActivityFinishClickListener(TrafficActivityForAll activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
