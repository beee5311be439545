/*
 * Close button for the already-in-white-list prompt opened from the more menu. It only dismisses
 * that prompt, so neither list changes, and the parent field is kept but not read.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class CallOperateWhiteExistCloseListener implements View.OnClickListener {
    final CallOperateItemClickListener parent;
    private final DialogFactory dialog;

    CallOperateWhiteExistCloseListener(CallOperateItemClickListener parent, DialogFactory dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
