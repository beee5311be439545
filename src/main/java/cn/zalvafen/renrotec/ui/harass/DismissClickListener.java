/*
 * Closes the dialog and does nothing else. It is used as the cancel button of the delete-all
 * confirmation. The fragment it is given is stored but not read.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class DismissClickListener implements View.OnClickListener {
    private final DialogFactory dialog;
    final HarassCallFragment fragment;

    DismissClickListener(HarassCallFragment call, DialogFactory dialog) {
        this.fragment = call;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
