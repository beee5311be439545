/*
 * Click listener whose only action is to dismiss the given dialog; it behaves the same as
 * CloseDialogClickListener.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
