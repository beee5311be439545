/*
 * Finishes the password-setting screen when its view is clicked, acting on the activity passed to
 * its constructor.
 */
package cn.com.veltavia.renrotec.applock;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    final SetPasswordActivity activity;

    CancelClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }
}
