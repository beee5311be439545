/*
 * Row click for the auto-start setting: it flips the checkbox, saves the new state and enables or
 * disables owner.receiver to match.
 */
package cn.zalvafen.renrotec.ui;

import android.content.pm.PackageManager;
import android.view.View;

class ComponentToggleListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    ComponentToggleListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View arg0) {
        // Toggling first means the isChecked() calls below read the new state.
        owner.autoStartCheckBox.toggle();
        owner.preConfig.setAutoStart(owner.autoStartCheckBox.isChecked());
        if (owner.autoStartCheckBox.isChecked()) {
            // DONT_KILL_APP keeps the running process alive while the component state changes.
            owner.getPackageManager().setComponentEnabledSetting(owner.receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } else {
            owner.getPackageManager().setComponentEnabledSetting(owner.receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }
}
