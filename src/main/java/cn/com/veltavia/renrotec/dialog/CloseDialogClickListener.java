/*
 * Click listener that only dismisses the dialog it was built with, for a close or cancel button
 * inside a custom dialog view.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    CloseDialogClickListener(Dialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
