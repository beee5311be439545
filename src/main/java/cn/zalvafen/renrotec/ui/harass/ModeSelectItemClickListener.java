/*
 * Maps the chosen row of the mode list to interceptSettings.setMode with the same number, for rows
 * 0 to 5, then refreshes the mode labels.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.widget.AdapterView;

class ModeSelectItemClickListener implements AdapterView.OnItemClickListener {
    ModeSelectItemClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;
    
    public void onItemClick(AdapterView<?> adapterView, View view, int selectNum, long id) {
        // The dialog closes before the mode is stored, whichever row was picked.
        this.activity.dialogFactory.dismiss();
        // A row outside 0 to 5 leaves the mode unchanged, yet updateModeTexts still runs.
        switch (selectNum) {
        case 0:
            this.activity.interceptSettings.setMode(0);
            break;
        case 1:
            this.activity.interceptSettings.setMode(1);
            break;
        case 2:
            this.activity.interceptSettings.setMode(2);
            break;
        case 3:
            this.activity.interceptSettings.setMode(3);
            break;
        case 4:
            this.activity.interceptSettings.setMode(4);
            break;
        case 5:
            this.activity.interceptSettings.setMode(5);
            break;
        }
        this.activity.updateModeTexts();
    }

}
