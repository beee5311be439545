/*
 * Clears updateDialogShown whenever the UpdateResponseHandler dialog closes, so the next check
 * result may open a new dialog.
 */
package cn.zalvafen.renrotec.ui;

import android.content.DialogInterface;

class UpdateDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final UpdateResponseHandler owner;

    UpdateDialogDismissListener(UpdateResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.owner.setting.updateDialogShown = false;
    }
}
