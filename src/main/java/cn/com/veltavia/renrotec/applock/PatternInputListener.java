/*
 * Receives each finished pattern from the graphical password view and runs a two-draw
 * confirmation. The first draw is saved in inputPassword, and the view is cleared for the second
 * draw. A matching second draw stores the pattern with the graphical mode flag and opens the lock
 * screen. A mismatch returns to the first-draw state and shows an error.
 */
package cn.com.veltavia.renrotec.applock;

import android.content.Intent;
import android.content.SharedPreferences;

final class PatternInputListener implements PatternListener {

    @Override
    public final void onPatternComplete(String pattern) {
        // 第一次绘制
        if (activity.isFirstPattern) {
            activity.inputPassword = pattern;
            activity.isFirstPattern = false;
            activity.graphicalPasswordView.clearPattern();
            activity.graphicalTitleView.setText("请再次绘制解锁图案");
            activity.graphicalPasswordView.setInputEnabled(true);
        } else {
            // 第二次绘制
            activity.graphicalPasswordView.setInputEnabled(false);
            if (pattern.equals(activity.inputPassword)) {// 第二次绘制成功，界面跳转
                activity.graphicalPasswordView.clearPattern();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString("isTextOrGraphical", "graphical");
                editor.putString("applockpassword", pattern);
                editor.commit();
                activity.startActivity(new Intent(activity,
                        AppLockActivity.class));
                activity.setResult(1);
                activity.finish();
            } else {
                // 第二次绘制与第一次不一致，清除第二次绘制并回到首次绘制的状态
                activity.isFirstPattern = true;
                activity.graphicalPasswordView.clearPattern();
                activity.graphicalPasswordView.setInputEnabled(true);
                activity.showError("2次密码不一致，请重新输入", "请绘制解锁图案");
            }
        }
    }

    final SetPasswordActivity activity;

    PatternInputListener(SetPasswordActivity activity) {
        this.activity = activity;
    }
}
