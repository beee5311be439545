package cn.zalvafen.renrotec.ui;

import android.view.View;

/**
 * Toggles autoWindKillCheckBox. The value is stored in virusConfig, not preConfig.
 */
class ExtraToggleListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    ExtraToggleListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        owner.autoWindKillCheckBox.toggle();
        owner.virusConfig.setAutoWindKill(owner.autoWindKillCheckBox.isChecked());
    }
}
