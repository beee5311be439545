/*
 * Download button of UpdateActivity's dialog: it closes the dialog, starts DownService with the
 * update entry, then closes UpdateActivity.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalvafen.renrotec.service.DownService;
import cn.zalvafen.renrotec.support.DialogFactoryUp;

import renrotec.PhoneEntry;

class UpdateDownloadListener implements android.view.View.OnClickListener {
    final UpdateActivity owner;
    private final DialogFactoryUp dialog;
    private final PhoneEntry update;

    UpdateDownloadListener(UpdateActivity owner, DialogFactoryUp dialog, PhoneEntry update) {
        this.owner = owner;
        this.dialog = dialog;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent in = new Intent(owner, DownService.class);
        Bundle bundle = new Bundle();
        // The entry goes under "UPSAFT", the key the other download listeners also use.
        bundle.putSerializable("UPSAFT", update);
        in.putExtras(bundle);
        owner.startService(in);
        // Unlike the About flow, the activity itself closes once the service has started.
        owner.finish();
    }
}
