/*
 * Cancel button of the dialog built by UpdateResponseHandler: it saves position as the
 * update-check setting, clears the updating flag and closes the dialog.
 */
package cn.zalvafen.renrotec.ui;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactoryUp;

class UpdateCancelListener implements android.view.View.OnClickListener {
    final UpdateResponseHandler owner;
    private final int position;
    private final DialogFactoryUp dialog;

    UpdateCancelListener(UpdateResponseHandler owner, int position, DialogFactoryUp dialog) {
        this.owner = owner;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.owner.setting.preConfig.setUpdateCheck(position);
        owner.owner.setting.preConfig.setUpdating(false);
        // Dismissing triggers UpdateDialogDismissListener, which resets updateDialogShown.
        dialog.dismiss();
    }
}
