/*
 * OK button of the plan dialog: reads the typed plan in megabytes, stores it in bytes through
 * trafficConfig, redraws the fragment and closes the dialog.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.text.TextUtils;
import android.view.View;

class PlanConfirmClickListener implements View.OnClickListener {
    final TrafficMainFragment fragment;

    PlanConfirmClickListener(TrafficMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String planTextTrimmed = this.fragment.planInput.getText().toString().trim();
        // All zeros stores a plan of 0; other input is megabytes, e.g. "500" stores 500,000,000
        // bytes. Empty input keeps the old plan.
        if (planTextTrimmed.matches("0+")) {
            this.fragment.trafficConfig.setTotalGprs(0);
        } else if (!TextUtils.isEmpty(planTextTrimmed)) {
            // Text that is not a whole number makes Long.parseLong throw NumberFormatException,
            // which this method does not catch.
            long planSizeBytes = Long.parseLong(planTextTrimmed) * 1000L * 1000L;
            if (!"".equals(planTextTrimmed)) {
                this.fragment.trafficConfig.setTotalGprs(planSizeBytes);
            }
        }
        // Called before dismiss so the fragment's texts and graph already use the new plan.
        this.fragment.onResume();
        this.fragment.planDialog.dismiss();
    }
}
