/*
 * Records a usage stat through record402, then asks the fragment to open the plan dialog.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

import renrotec.UsageStats;

class PlanSetClickListener implements View.OnClickListener {
    final TrafficMainFragment fragment;

    PlanSetClickListener(TrafficMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The stat is recorded even when showPlanDialog only shows its service-off toast.
        UsageStats.getInstance(this.fragment.getActivity()).record402();
        this.fragment.showPlanDialog();
    }
}
