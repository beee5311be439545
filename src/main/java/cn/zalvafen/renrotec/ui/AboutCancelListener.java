/*
 * Cancel button of the update dialog built by AboutUpdateCallback: it saves the update-check
 * setting, clears the stored updating flag and closes the dialog.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactoryUp;

class AboutCancelListener implements android.view.View.OnClickListener {
    final AboutUpdateCallback owner;
    private final int position;
    private final DialogFactoryUp dialog;

    AboutCancelListener(AboutUpdateCallback owner, int position, DialogFactoryUp dialog) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // position comes unchanged from AboutUpdateCallback and is saved even though the user
        // declined the download.
        owner.owner.configuration.setUpdateCheck(position);
        owner.owner.configuration.setUpdating(false);
        dialog.dismiss();
    }
}
