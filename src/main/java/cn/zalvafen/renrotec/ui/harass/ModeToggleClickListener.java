/*
 * Flips the service switch and writes the new state to both settings stores. It then calls
 * updateEnabledStates so dependent controls follow it. The toggle comes first so every read gets
 * the new value.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class ModeToggleClickListener implements View.OnClickListener {
    ModeToggleClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;

    public void onClick(View paramView) {
        this.activity.enableServiceBox.toggle();
        this.activity.settings.setServiceEnabled(this.activity.enableServiceBox.isChecked());
        this.activity.interceptSettings.setServiceEnabled(this.activity.enableServiceBox
                .isChecked());
        this.activity.updateEnabledStates();
    }
}
