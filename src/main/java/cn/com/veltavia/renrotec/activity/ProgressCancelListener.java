/*
 * Cancels decryption by raising cancelExecute and closing the dialog. The picture being copied
 * still finishes, and code 3 still arrives.
 */
package cn.com.veltavia.renrotec.activity;

import android.view.View;

class ProgressCancelListener implements View.OnClickListener {

    final DecryptProgressHandler handler;

    ProgressCancelListener(
            DecryptProgressHandler pHandler) {
        handler = pHandler;
    }

    @Override
    public void onClick(View v) {
        handler.activity.cancelExecute = true;
        handler.activity.dialog.cancel();
    }
}
