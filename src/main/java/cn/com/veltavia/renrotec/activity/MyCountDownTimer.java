/*
 * Locks ResetPwdActivity's get-code button while the countdown runs and unlocks it with its
 * original label when time is up.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.CountDownTimer;

class MyCountDownTimer extends CountDownTimer {

    final ResetPwdActivity activity;

    public MyCountDownTimer(
            ResetPwdActivity pActivity,
            long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = pActivity;
    }

    @Override
    public void onFinish() {
        activity.getIdentifyBtnResetPwd.setText("获取验证码");
        activity.getIdentifyBtnResetPwd.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.getIdentifyBtnResetPwd.setClickable(false);
        // Integer division truncates, so 179600 ms left shows as 179 seconds.
        activity.getIdentifyBtnResetPwd.setText(millisUntilFinished / 1000 + " 秒");
    }
}
