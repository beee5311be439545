package cn.zalvafen.renrotec.ui;

import android.view.View;

/**
 * Toggles autoUpdateVirusCheckBox. The value is stored in virusConfig, not preConfig.
 */
class JunkToggleListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    JunkToggleListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        owner.autoUpdateVirusCheckBox.toggle();
        owner.virusConfig.setAutoUpdateVirus(owner.autoUpdateVirusCheckBox.isChecked());
    }
}
