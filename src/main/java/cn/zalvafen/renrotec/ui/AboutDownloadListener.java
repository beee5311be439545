/*
 * Download button of the About update dialog: it closes the dialog and starts DownService with the
 * parsed update entry, while the About screen stays open.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalvafen.renrotec.service.DownService;
import cn.zalvafen.renrotec.support.DialogFactoryUp;

import renrotec.PhoneEntry;

class AboutDownloadListener implements android.view.View.OnClickListener {
    final AboutUpdateCallback owner;
    private final DialogFactoryUp dialog;
    private final PhoneEntry update;

    AboutDownloadListener(AboutUpdateCallback owner, DialogFactoryUp dialog, PhoneEntry update) {
        this.owner = owner;
        this.dialog = dialog;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first also fires AboutDismissListener, which resets the in-memory updating
        // flag.
        dialog.dismiss();
        Intent in = new Intent(owner.owner, DownService.class);
        Bundle bundle = new Bundle();
        // "UPSAFT" is the same key DownloadConfirmListener and UpdateDownloadListener use for the
        // entry, and putSerializable needs PhoneEntry to be Serializable.
        bundle.putSerializable("UPSAFT", update);
        in.putExtras(bundle);
        owner.owner.startService(in);
    }
}
