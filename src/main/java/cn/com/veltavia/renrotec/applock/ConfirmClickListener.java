/*
 * Handles the confirm button of the text password screen by reading the typed password and
 * rejecting an empty one with a toast. Otherwise it stores the password with the text mode flag in
 * the activity's preferences, opens the lock screen and finishes the setting screen.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

//确认提交密码
final class ConfirmClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View v) {
        // 第一步：拿到文本框中的密码
        String password = activity.et_text_password.getText().toString();
        // 第二步：判断是否为空
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {

            // The mode flag and the password go into one commit, so they are saved together, and
            // commit writes them before the next screen starts.
            SharedPreferences.Editor editor = activity.sp.edit();
            editor.putString("isTextOrGraphical", "text");
            editor.putString("applockpassword", password);
            editor.commit();
            // Result code 1 is set before finish so that a caller which started this screen for a
            // result receives it.
            activity.setResult(1);
            activity.startActivity(new Intent(activity,
                    AppLockActivity.class));
            activity.finish();
        }
    }

    final SetTextPasswordActivity activity;

    ConfirmClickListener(SetTextPasswordActivity setTextPasswordActivity) {
        this.activity = setTextPasswordActivity;
    }
}
