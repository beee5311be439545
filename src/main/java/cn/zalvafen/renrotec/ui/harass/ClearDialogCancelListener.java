/*
 * Click handler for the middle button of HarassSmsFragment's clear-all dialog. It only dismisses
 * the dialog and leaves the SMS history untouched, and the null and isShowing checks make a second
 * click do nothing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

import cn.zalvafen.renrotec.support.DialogFactory;

class ClearDialogCancelListener implements View.OnClickListener {
    final HarassSmsFragment fragment;
    private final DialogFactory dialog;

    ClearDialogCancelListener(HarassSmsFragment smsFragment, DialogFactory dialogButton) {
        fragment = smsFragment;
        dialog = dialogButton;
    }

    public void onClick(View paramView) {
        if ((dialog != null) && (dialog.isShowing()))
            dialog.dismiss();
    }
}
