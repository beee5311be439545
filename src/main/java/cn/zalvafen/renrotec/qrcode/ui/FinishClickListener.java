package cn.zalvafen.renrotec.qrcode.ui;

import android.view.View;

/**
 * Closes the capture screen when the back button is clicked.
 * 
 */
class FinishClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    FinishClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
