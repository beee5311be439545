/*
 * Back-key handler for the UpdateResponseHandler dialog that clears the stored updating flag.
 */
package cn.zalvafen.renrotec.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpdateDialogKeyListener implements android.content.DialogInterface.OnKeyListener {
    final UpdateResponseHandler owner;

    UpdateDialogKeyListener(UpdateResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            owner.owner.setting.preConfig.setUpdating(false);
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false;
    }
}
