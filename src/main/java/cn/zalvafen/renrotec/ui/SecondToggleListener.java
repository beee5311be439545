package cn.zalvafen.renrotec.ui;

import android.view.View;

/**
 * Toggles listenPhoneCheckBox. The value is stored in virusConfig, not preConfig.
 */
class SecondToggleListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    SecondToggleListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        owner.listenPhoneCheckBox.toggle();
        owner.virusConfig.setListenPhone(owner.listenPhoneCheckBox.isChecked());
    }
}
