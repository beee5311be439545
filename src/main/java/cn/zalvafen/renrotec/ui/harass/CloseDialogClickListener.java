/*
 * Closes the post-restore prompt when the user picks neither contact nor whitelist, and stores
 * nothing. The null and isShowing checks make a second click do nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class CloseDialogClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    final OperateItemClickListener parent;

    CloseDialogClickListener(OperateItemClickListener parent,
            DialogFactory dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
    }
}
