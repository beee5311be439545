/*
 * Close button for the already-in-black-list prompt. It only dismisses that prompt, so neither
 * list changes, and the parent field is kept but not read here.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class BlackExistCloseListener implements View.OnClickListener {
    final CallOperateItemClickListener parent;
    private final DialogFactory dialog;

    BlackExistCloseListener(CallOperateItemClickListener parent, DialogFactory dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
