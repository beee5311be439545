/*
 * Handles messages for HarassReportCallActivity on the thread whose looper it was created on.
 * Message 1 ends a report with dismissed progress, a success toast and a finished activity;
 * message 2 arrives after ReportLoadThread has filled owner.calls. Other codes are ignored.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

//消息队列处理句柄
class ReportCallHandler extends Handler {
    final HarassReportCallActivity owner;

    ReportCallHandler(HarassReportCallActivity harassReportCallActivity) {
        this.owner=harassReportCallActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            owner.dismissProgress();
            Toast.makeText(owner, R.string.market_call_success, Toast.LENGTH_SHORT).show();
            owner.finish();
            break;
        case 2:
            owner.dismissProgress();
            //获取数据后，生成适配器，并将其设置到列表中
            owner.adapter = new CallReportAdapter(owner, R.layout.te_call_report_list_item, owner.calls, true);
            owner.callList.setAdapter(owner.adapter);
            owner.adapter.notifyDataSetChanged();
            break;
        }
    }
}
