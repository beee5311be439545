/*
 * Row click for the show-address setting: it flips the checkbox and saves the new state in
 * preConfig.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

class StatusToggleListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    StatusToggleListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        // Toggling first means isChecked() reads the new state.
        owner.addressCheckBox.toggle();
        owner.preConfig.setShowAddress(owner.addressCheckBox.isChecked());
    }
}
