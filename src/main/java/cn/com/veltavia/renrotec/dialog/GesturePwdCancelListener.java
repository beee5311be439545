/*
 * Cancel button of the gesture-password dialog; it only dismisses the dialog, so the callback is
 * never called.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class GesturePwdCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    GesturePwdCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
