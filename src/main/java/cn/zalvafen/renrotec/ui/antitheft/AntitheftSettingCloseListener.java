/*
 * Finishes the AntitheftSetting activity when the view this listener is attached to is clicked.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;

class AntitheftSettingCloseListener implements View.OnClickListener {

    private final AntitheftSetting setting;

    AntitheftSettingCloseListener(AntitheftSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        setting.finish();
    }

}
