/*
 * Closes the activity's adjust dialog only when it exists and is on screen.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class SettingDialogDismissListener implements View.OnClickListener {
    final TrafficSettingActivity activity;

    SettingDialogDismissListener(TrafficSettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // A null or hidden dialog makes the click do nothing.
        if (this.activity.adjustDialog != null && this.activity.adjustDialog.isShowing()) {
            this.activity.adjustDialog.dismiss();
        }
    }
}
