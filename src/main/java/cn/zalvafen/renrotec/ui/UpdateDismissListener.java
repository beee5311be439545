/*
 * Removes notification 1211 whenever UpdateActivity's dialog closes, whatever button or key closed
 * it.
 */
package cn.zalvafen.renrotec.ui;

import android.content.DialogInterface;

class UpdateDismissListener implements android.content.DialogInterface.OnDismissListener {
    final UpdateActivity owner;

    UpdateDismissListener(UpdateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.notificationManager.cancel(1211);
    }
}
