/*
 * Cancel button of the service-prompt dialog, labelled 继续体验: dismisses the dialog first, then
 * opens SlideViewItemActivity with a fixed page address.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.veltavia.renrotec.activity.SlideViewItemActivity;

final class VirusWebOpenListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Context context;

    VirusWebOpenListener(final Dialog dialog, final Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        Intent intent = new Intent(this.context, SlideViewItemActivity.class);
        // The page address is fixed in this string, and the extra key webUrl must match the key
        // SlideViewItemActivity reads.
        intent.putExtra("webUrl", "http://wap.example:10067/VirusWap/index");
        context.startActivity(intent);
    }
}
