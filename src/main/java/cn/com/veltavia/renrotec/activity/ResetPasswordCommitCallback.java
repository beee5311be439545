/*
 * Closes ResetPwdActivity when the reset-password dialog reports a successful commit, and a failed
 * commit leaves the screen open for another try.
 */
package cn.com.veltavia.renrotec.activity;

import cn.com.veltavia.renrotec.countdown.CommitCallback;

class ResetPasswordCommitCallback implements CommitCallback {
    final VerifyCallback callback;

    ResetPasswordCommitCallback(VerifyCallback pCallback) {
        callback = pCallback;
    }

    @Override
    public void onCommit(boolean isSuccess) {
        if (isSuccess) callback.activity.finish();
    }
}
