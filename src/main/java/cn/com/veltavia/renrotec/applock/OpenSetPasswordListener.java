/*
 * Opens the password-setting screen from the lock screen with request code 0, so a result such as
 * code 1, set on success by the setting screen, can come back.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.Intent;
import android.view.View;

final class OpenSetPasswordListener implements View.OnClickListener {
    // 点击打开设置密码按钮监听器
    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(activity,
                SetPasswordActivity.class), 0);
    }

    final AppLockActivity activity;

    OpenSetPasswordListener(AppLockActivity activity) {
        this.activity = activity;
    }
}
