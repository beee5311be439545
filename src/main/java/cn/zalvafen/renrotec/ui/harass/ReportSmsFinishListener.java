/*
 * Click handler that closes the HarassReportSmsActivity it was built for.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class ReportSmsFinishListener implements View.OnClickListener {
    final HarassReportSmsActivity activity;

    ReportSmsFinishListener(HarassReportSmsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View paramView) {
        activity.finish();
    }
}
