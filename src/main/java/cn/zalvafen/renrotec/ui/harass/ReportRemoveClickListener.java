/*
 * Confirms moving a whitelisted number to the blacklist: the number at position in the activity's
 * calls is blacklisted, its whitelist entry deleted and the prompt closed. owner.owner.owner walks
 * from ReportOkClickListener through ReportItemClickListener to HarassReportCallActivity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

//加入黑名单时，白名单提示对话框的确定按钮监听器
class ReportRemoveClickListener implements View.OnClickListener {
    final ReportOkClickListener owner;
    private final int position;
    private final DialogFactory dialog;
    ReportRemoveClickListener(ReportOkClickListener reportOkClickListener, int position, DialogFactory dialog) {
        this.owner=reportOkClickListener;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //将号码添加到黑名单
        owner.owner.owner.addToBlackList(owner.owner.owner.calls.get(position).getNumber());
        //删除白名单
        owner.owner.owner.whiteManager.deleteWhitelistEntry(owner.owner.owner.calls.get(position).getNumber());
        dialog.dismiss();
    }
}
