package cn.zalvafen.renrotec.qrcode.ui;

import android.view.View;

/**
 * Closes the URL input screen when the back button is clicked.
 * 
 */
class InputUrlBackClickListener implements View.OnClickListener {
    final InputURLActivity activity;

    InputUrlBackClickListener(InputURLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
