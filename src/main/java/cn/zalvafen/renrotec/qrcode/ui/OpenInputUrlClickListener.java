/*
 * Starts InputURLActivity from the capture screen; CaptureActivity wires it to the title bar's
 * right button, so a hand-typed URL reaches the same result screen as a scanned code.
 */
package cn.zalvafen.renrotec.qrcode.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens the screen for entering a URL by hand.
 * 
 */
class OpenInputUrlClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    OpenInputUrlClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InputURLActivity.class);
        activity.startActivity(intent);
    }
}
