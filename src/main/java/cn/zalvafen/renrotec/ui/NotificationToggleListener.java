/*
 * Row click for the show-in-title setting: it flips the checkbox, saves the new state, then shows
 * or removes the app's notification.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

import cn.zalvafen.renrotec.NotificationServiceHelper;

class NotificationToggleListener implements android.view.View.OnClickListener {
    final MainSetting owner;

    NotificationToggleListener(MainSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showInTitleCheckBox.toggle();
        owner.preConfig.setShowInTitle(owner.showInTitleCheckBox.isChecked());
        // The choice reads isShowNotification() from preConfig after the new value is saved; it
        // does not read the checkbox.
        if (owner.preConfig.isShowNotification()) {
            NotificationServiceHelper.updateNotification(owner.getApplicationContext(), "show_notification", 0L, null, null);
        } else {
            NotificationServiceHelper.removeNotification(owner.getApplicationContext());
        }
    }
}
