/*
 * Finishes HarassReportCallActivity when its close image is tapped; nothing is saved or reported.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

//关闭图片的点击监听器
class ReportCloseListener implements View.OnClickListener {
    final HarassReportCallActivity owner;

    ReportCloseListener(HarassReportCallActivity harassReportCallActivity) {
        this.owner=harassReportCallActivity;
    }


    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
