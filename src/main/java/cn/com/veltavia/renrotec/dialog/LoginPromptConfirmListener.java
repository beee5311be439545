/*
 * OK button of the message dialog built on the login prompt layout: starts LoginActivity from the
 * given context, then dismisses the dialog. Without FLAG_ACTIVITY_NEW_TASK the context needs to be
 * an Activity.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.LoginActivity;

final class LoginPromptConfirmListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    LoginPromptConfirmListener(final Context context, final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
