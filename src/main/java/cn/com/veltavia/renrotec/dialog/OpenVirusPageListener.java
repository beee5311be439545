/*
 * Opens SlideViewItemActivity on a fixed web page, passed through the "webUrl" extra, then
 * dismisses the dialog that holds the clicked view.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;

final class OpenVirusPageListener implements View.OnClickListener {
    private final Context context;
    private final Dialog dialog;

    OpenVirusPageListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(context, SlideViewItemActivity.class);
        intent.putExtra("webUrl", "http://virus.example:10067/VirusWap/index");
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so context needs to be an Activity for this
        // start to work.
        context.startActivity(intent);
        dialog.dismiss();
    }
}
