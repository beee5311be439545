/*
 * Click handler that finishes the lock screen activity it was built with; it changes no state and
 * makes no checks.
 */
package cn.com.veltavia.renrotec.applock;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    final AppLockActivity activity;

    CloseClickListener(AppLockActivity AppLockActivity) {
        this.activity = AppLockActivity;
    }
}
