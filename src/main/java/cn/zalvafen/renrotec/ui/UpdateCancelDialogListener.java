/*
 * Cancel button of UpdateActivity's dialog: it closes the dialog, removes notification 1211,
 * clears the updating flag and closes the activity.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactoryUp;

class UpdateCancelDialogListener implements android.view.View.OnClickListener {
    final UpdateActivity owner;
    private final DialogFactoryUp dialog;

    UpdateCancelDialogListener(UpdateActivity owner, DialogFactoryUp dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // 1211 is the same notification id that UpdateDismissListener cancels.
        owner.notificationManager.cancel(1211);
        owner.preConfig.setUpdating(false);
        owner.finish();
    }
}
