package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

import renrotec.NetworkTypeUtils;

/**
 * OK button of the monthly warning dialog: turns mobile data back on, then closes the dialog.
 */
class MonthWarnOkListener implements View.OnClickListener {
    final TrafficWarnDialogForMonth dialog;

    MonthWarnOkListener(TrafficWarnDialogForMonth dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NetworkTypeUtils.setMobileDataEnabled(this.dialog, true);
        this.dialog.finish();
    }
}
