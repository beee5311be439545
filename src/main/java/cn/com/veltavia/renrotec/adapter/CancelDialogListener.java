package cn.com.veltavia.renrotec.adapter;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final DecryptFileTask owner;

    CancelDialogListener(DecryptFileTask owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; the running task is not cancelled and still opens the file.
        dialog.cancel();
    }
}
