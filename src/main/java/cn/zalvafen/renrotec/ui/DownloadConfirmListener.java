/*
 * Download button of the dialog built by UpdateResponseHandler: it closes the dialog and starts
 * DownService from the settings screen with the update entry.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalvafen.renrotec.service.DownService;
import cn.zalvafen.renrotec.support.DialogFactoryUp;

import renrotec.PhoneEntry;

class DownloadConfirmListener implements android.view.View.OnClickListener {
    final UpdateResponseHandler owner;
    private final DialogFactoryUp dialog;
    private final PhoneEntry update;

    DownloadConfirmListener(UpdateResponseHandler owner, DialogFactoryUp dialog, PhoneEntry update) {
        this.owner = owner;
        this.dialog = dialog;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        // Dismissing fires UpdateDialogDismissListener, which clears the settings screen's
        // updateDialogShown flag.
        dialog.dismiss();
        // The settings screen, reached through owner.owner, serves as the Context for both the
        // Intent and startService.
        Intent intent = new Intent(owner.owner.setting, DownService.class);
        Bundle save = new Bundle();
        save.putSerializable("UPSAFT", update);
        intent.putExtras(save);
        owner.owner.setting.startService(intent);
    }
}
