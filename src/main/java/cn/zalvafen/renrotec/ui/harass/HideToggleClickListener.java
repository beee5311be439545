/*
 * Flips the hide-number checkbox, logs its new state under the tag harass_debug, and saves it to
 * settings. interceptSettings is not written here.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import renrotec.Logger;

class HideToggleClickListener implements View.OnClickListener {
    HideToggleClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;
    
    public void onClick(View paramView) {
        activity.hideNumberBox.toggle();
        Logger.logErrorWithTag("harass_debug" , "hide....." + activity.hideNumberBox.isChecked());
        activity.settings.setHideNumber(activity.hideNumberBox.isChecked());
    }

}
