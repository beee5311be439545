/*
 * Dismisses the dialog currently stored in the settings activity, reading setting.dialog at click
 * time, without saving anything.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;

class AntitheftSettingDismissListener implements View.OnClickListener {

    private final AntitheftSetting setting;

    AntitheftSettingDismissListener(AntitheftSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.dialog.dismiss();
    }
    
}
