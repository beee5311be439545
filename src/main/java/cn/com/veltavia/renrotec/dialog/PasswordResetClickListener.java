/*
 * OK button of the cancel-gesture-password dialog: it checks the typed password's length, then has
 * SecretDao compare it with the password stored for userId. A match is reported through
 * callback.onCommit(true).
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.countdown.CommitCallback;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.AppUtil;

final class PasswordResetClickListener implements View.OnClickListener {
    private final EditText editText;
    private final Context context;
    private final CommitCallback callback;
    private final Dialog dialog;

    private final String userId;

    PasswordResetClickListener(final EditText editText, final Context context, final String userId, 
            final CommitCallback callback, final Dialog dialog) {
        this.editText = editText;
        this.context = context;
        this.userId = userId;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        String phonePassword = editText.getText().toString();
        int checkPasswordLength = AppUtil.checkPhoneLength(phonePassword, 6);
        // A -1 result from AppUtil.checkPhoneLength with limit 6, or empty text, stops here with a
        // toast before any lookup.
        if (checkPasswordLength == -1 || phonePassword.equals(null) || phonePassword.equals("")) {
            Toast.makeText(context, "设置的密码必须大于6位", Toast.LENGTH_SHORT).show();
        } else {
            if (SecretDao.checkUserPassword(userId, phonePassword)) {
                callback.onCommit(true);
            } else {
                // A wrong password only shows a toast; onCommit is never called with false.
                Toast.makeText(context, "登录密码输入有误，重置手势失败！", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every path, so after any failure the user must reopen the dialog to try again.
        dialog.dismiss();
    }
}
