/*
 * Drives the password screen's numeric entry flow through message codes. Code 0 masks one box with
 * a star, 1 restores the black prompt after an error, 2 checks a finished six-digit entry, and 3
 * restores the pattern prompt text carried in obj. Entry takes two passes. The first pass saves
 * the digits in activity.password. The second pass compares them, then either stores the password
 * and opens the lock screen or shows an error and schedules code 1.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

// 密码Handler
final class PasswordHandler extends Handler {

    // 密码Handler的消息处理
    @Override
    public final void handleMessage(Message message) {

        // 消息0代表显示暗码，仅停留0.5秒
        if (message.what == 0) {
            activity.passwordBoxes.get(message.arg1).setText("*");
        }

        // 消息1代表回到初始的锁定界面
        if (message.what == 1) {
            activity.titleView.setTextColor(Color.BLACK);
            activity.titleView.setText("请输入6位解锁密码");
        }

        // 消息2代表密码输入完毕，自动检查
        if (message.what == 2) {
            // 首次输入密码
            if (activity.isFirstEntry) {
                // Joins the digits into one string, e.g. the list [1,2,3,4,5,6] becomes "123456".
                StringBuffer stringbuffer = new StringBuffer();
                for (int i = 0; i < activity.inputDigits.size(); i++) {
                    stringbuffer.append((new StringBuilder()).append("").append(
                            activity.inputDigits.get(i)).toString());
                }
                activity.password = stringbuffer.toString();
                activity.inputDigits.clear();
                activity.titleView.setText("请再次输入密码");
                for (int i = 0; i < activity.passwordBoxes.size(); i++) {
                    activity.passwordBoxes.get(i).setText("");
                }
                // The next code-2 message will take the confirmation branch.
                activity.isFirstEntry = false;
            } else {
                // 第二次再输入密码
                activity.isFirstEntry = true;
                // isFirstEntry was set back to true just above, so both a match and a mismatch
                // restart at a fresh first entry.
                StringBuffer stringbuffer1 = new StringBuffer();
                for (int i = 0; i < activity.inputDigits.size(); i++) {
                    stringbuffer1.append((new StringBuilder()).append("")
                            .append(activity.inputDigits.get(i)).toString());
                }

                String s2 = stringbuffer1.toString();
                if (s2.equals(activity.password)) {
                    // Stores the text mode flag and the password together in one commit.
                    SharedPreferences.Editor editor = activity.prefs.edit();
                    editor.putString("isTextOrGraphical", "text");
                    editor.putString("applockpassword", s2);
                    editor.commit();
                    activity.startActivity(new Intent(activity,
                            AppLockActivity.class));
                    activity.setResult(1);
                    activity.finish();
                } else {
                    activity.titleView.setTextColor(Color.RED);
                    activity.titleView.setText("2次密码不一致");
                    activity.titleView.startAnimation(activity.shakeAnimation);
                    activity.vibrator.vibrate(200L);
                    activity.inputDigits.clear();
                    for (int i = 0; i < activity.passwordBoxes.size(); i++) {
                        activity.passwordBoxes.get(i).setText("");
                    }
                    Message message5 = new Message();
                    message5.what = 1;
                    // After 1.5 seconds, message 1 turns the red mismatch title back into the
                    // black prompt.
                    activity.handler.sendMessageDelayed(message5, 1500L);
                }
            }
            // Re-arms KeyClickListener so the next six-digit entry starts another check thread.
            activity.isFirstInput = true;
        }

        // 消息3代表回到首次绘制的锁定界面
        if (message.what == 3) {

            activity.graphicalTitleView.setTextColor(Color.BLACK);
            activity.graphicalTitleView.setText((String) message.obj);
        }
    }

    final SetPasswordActivity activity;

    PasswordHandler(SetPasswordActivity activity) {
        super();
        this.activity = activity;
    }
}
