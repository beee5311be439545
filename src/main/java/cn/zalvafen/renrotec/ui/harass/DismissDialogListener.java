/*
 * Closes the whitelist prompt opened by ReportOkClickListener without changing either list, so the
 * number stays whitelisted and is not added to the blacklist.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

//加入黑名单时，白名单提示对话框的取消按钮监听器
class DismissDialogListener implements View.OnClickListener {
    final ReportOkClickListener owner;
    private final DialogFactory dialog;
    DismissDialogListener(ReportOkClickListener reportOkClickListener, DialogFactory dialog) {
        this.owner=reportOkClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
