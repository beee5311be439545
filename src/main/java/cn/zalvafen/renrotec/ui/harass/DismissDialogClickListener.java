/*
 * Closes the prompt that appears when the number is already blacklisted, leaving both lists
 * unchanged. A null dialog or one already hidden makes the click do nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class DismissDialogClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    final AddWhiteListClickListener parent;

    DismissDialogClickListener(
            AddWhiteListClickListener parent, DialogFactory dialog) {
        this.parent = parent; 
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
    }
}
