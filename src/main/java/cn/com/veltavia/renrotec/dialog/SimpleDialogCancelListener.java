/*
 * Cancel button of the message dialog; it dismisses the dialog and does not open the login screen.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class SimpleDialogCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    SimpleDialogCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
