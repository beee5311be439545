/*
 * Flips the missed-call remark checkbox and saves its new state to settings only. The box is
 * toggled before it is read.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class OptionToggleClickListener implements View.OnClickListener {
    OptionToggleClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;

    public void onClick(View paramView) {
        activity.missCallRemarkBox.toggle();
        activity.settings.setMissCallRemark(activity.missCallRemarkBox.isChecked());
    }
}
