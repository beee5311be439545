/*
 * Middle button of the plan dialog: closes it without saving, so the stored plan stays as it was.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

class PlanDialogDismissListener implements View.OnClickListener {
    final TrafficMainFragment fragment;

    PlanDialogDismissListener(TrafficMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.planDialog.dismiss();
    }
}
