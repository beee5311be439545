/*
 * Close button of the already-in-white-list prompt opened from the remark dialog. It only
 * dismisses that prompt, so the number is neither added to the black list nor removed from the
 * white list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class ReportWhiteExistCloseListener implements View.OnClickListener {
    final ReportConfirmListener parent;
    private final DialogFactory dialog;

    ReportWhiteExistCloseListener(ReportConfirmListener parent, DialogFactory dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
