/*
 * Handles the dialog's cancel button by closing the dialog and unchecking the checkbox that opened
 * it, so the row is not left ticked after the user backs out.
 */
package cn.com.veltavia.renrotec.adapter;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final AttachFileAdapter owner;
    private final CompoundButton button;

    DialogCancelListener(AttachFileAdapter owner, CompoundButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        button.setChecked(false);
    }
}
