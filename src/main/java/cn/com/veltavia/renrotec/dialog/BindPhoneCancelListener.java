/*
 * Cancel button of the bind-phone dialog; it only dismisses the dialog it was built with.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class BindPhoneCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    BindPhoneCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }

}
