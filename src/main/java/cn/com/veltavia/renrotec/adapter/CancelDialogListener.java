package cn.com.veltavia.renrotec.adapter;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DecryptFileTask owner;

    CancelDialogListener(DecryptFileTask owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog and cancels the running task so it does not open the file.
        owner.cancel(true);
        dialog.cancel();
    }
}
