/*
 * Handles the server's plain-text reply to a password reset sent by ResetPasswordClickListener.
 * Only a body of exactly "0" counts as success, which shows a long toast and reports true to the
 * CommitCallback. Any other body, such as "1", "0 " with a trailing space, or null, reports false.
 * A network failure shows a toast and does not call the CommitCallback at all.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.Context;
import android.widget.Toast;

import net.tsz.afinal.http.AjaxCallBack;

import cn.com.veltavia.renrotec.countdown.CommitCallback;

final class ResetPasswordCallback extends AjaxCallBack {
    final ResetPasswordClickListener owner;
    private final CommitCallback commitListener;
    private final Context context;

    ResetPasswordCallback(ResetPasswordClickListener owner, CommitCallback commitListener, Context context) {

        this.owner = owner;
        this.commitListener = commitListener;
        this.context = context;
    }

    @Override
    public final void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        t.printStackTrace();
        Toast.makeText(context, "联网重置请求失败，稍后重试...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object t) {
        String result = (String) t;
        // the server answers "0" when the reset succeeded
        if (result == null || !result.equals("0")) {
            Toast.makeText(context, "重置密码失败！", Toast.LENGTH_SHORT).show();
            commitListener.onCommit(false);
        } else {
            Toast.makeText(context, "重置密码成功，请牢记新密码", Toast.LENGTH_LONG).show();
            commitListener.onCommit(true);
        }
    }
}
