/*
 * Clears the activity's in-memory updating flag whenever the About update dialog closes, however
 * it was closed, so a later check result can open a new dialog.
 */
package cn.zalvafen.renrotec.ui;

import android.content.DialogInterface;

class AboutDismissListener implements android.content.DialogInterface.OnDismissListener {
    final AboutUpdateCallback owner;

    AboutDismissListener(AboutUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.owner.updating = false;
    }
}
