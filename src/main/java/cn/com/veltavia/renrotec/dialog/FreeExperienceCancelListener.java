/*
 * Cancel button of the free-experience dialog; it closes the dialog without sending the request or
 * calling the callback.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;

final class FreeExperienceCancelListener implements View.OnClickListener {
    private final Dialog dialog;

    FreeExperienceCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
