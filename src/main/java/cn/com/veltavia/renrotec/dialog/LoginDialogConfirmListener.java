/*
 * OK button of the login prompt: opens LoginActivity, then closes the dialog.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.LoginActivity;

final class LoginDialogConfirmListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    LoginDialogConfirmListener(final Context context, final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so context is expected to be an Activity.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
