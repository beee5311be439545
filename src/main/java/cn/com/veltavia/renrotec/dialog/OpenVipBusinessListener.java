/*
 * OK button of the service-prompt dialog: opens SubscribeGoldSilverCopperBusinessActivity and then
 * dismisses the dialog. The intent carries no extras and no FLAG_ACTIVITY_NEW_TASK, so context
 * should be an Activity.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.SubscribeGoldSilverCopperBusinessActivity;

final class OpenVipBusinessListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    OpenVipBusinessListener(final Context context, final Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(context, SubscribeGoldSilverCopperBusinessActivity.class);
        context.startActivity(intent);
        dialog.dismiss();
    }
}
