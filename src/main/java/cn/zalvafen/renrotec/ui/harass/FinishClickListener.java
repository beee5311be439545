/*
 * Closes the settings screen by finishing HarassSettingsActivity when the attached view is
 * clicked.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    FinishClickListener(HarassSettingsActivity activity) {
        this.activity = activity;
    }

    final HarassSettingsActivity activity;

    public void onClick(View paramView) {
        this.activity.finish();
    }

}
