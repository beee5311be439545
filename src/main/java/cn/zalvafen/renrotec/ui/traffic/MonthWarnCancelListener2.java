/*
 * Cancel button of the monthly warning dialog: closes the dialog and leaves mobile data as it is.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class MonthWarnCancelListener2 implements View.OnClickListener {
    final TrafficWarnDialogForMonth dialog;

    MonthWarnCancelListener2(TrafficWarnDialogForMonth dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.finish();
    }
}
