/*
 * Back-key handler for UpdateActivity's dialog: it clears the updating flag and closes the
 * activity.
 */
package cn.zalvafen.renrotec.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpdateKeyListener implements android.content.DialogInterface.OnKeyListener {
    final UpdateActivity owner;

    UpdateKeyListener(UpdateActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            owner.preConfig.setUpdating(false);
            owner.finish();
        }
        // Returning false lets the dialog process the key as well.
        return false;
    }
}
