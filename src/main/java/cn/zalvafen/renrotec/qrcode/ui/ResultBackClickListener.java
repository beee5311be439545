package cn.zalvafen.renrotec.qrcode.ui;

import android.view.View;

/**
 * Closes the result screen when the back button is clicked.
 * 
 */
class ResultBackClickListener implements View.OnClickListener {
    final QrCodeResultActivity activity;

    ResultBackClickListener(QrCodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
