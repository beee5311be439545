/*
 * Cancel button of the login prompt dialog; it dismisses the dialog and starts no activity.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class LoginPromptCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    LoginPromptCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
