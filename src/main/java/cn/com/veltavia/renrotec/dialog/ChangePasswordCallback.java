/*
 * Handles the server reply to the initial password commit sent by ChangePasswordClickListener. A
 * successful reply is parsed from JSON. It then clears the stored account number and random
 * password in the "config" preferences, reports true to the CommitCallback and closes the dialog.
 * A rejected reply or a network failure only shows a toast, so the dialog stays open for another
 * try.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import cn.com.veltavia.renrotec.bean.CommitPwdResponse;

import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxCallBack;

import cn.com.veltavia.renrotec.countdown.CommitCallback;
import cn.com.veltavia.renrotec.util.ToastUtil;

final class ChangePasswordCallback extends AjaxCallBack {
    final ChangePasswordClickListener owner;
    private final Context context;
    private final CommitCallback commitListener;
    private final Dialog dialog;

    ChangePasswordCallback(ChangePasswordClickListener owner, Context context, CommitCallback commitListener, Dialog dialog) {

        this.owner = owner;
        this.context = context;
        this.commitListener = commitListener;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        t.printStackTrace();
        Toast.makeText(context, "请求失败，请查看网络连接", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object t) {
        String json = (String) t;
        super.onSuccess(json);
        Gson gson = new Gson();
        CommitPwdResponse cpr = gson.fromJson(json, CommitPwdResponse.class);
        // The two cleared entries are the ones the click listener sent as userid and userpwdold,
        // so a later commit would send empty values for both until they are written again.
        if (cpr.isSuccess()) {
            context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("oknumber", "").commit();
            context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("randPwdResult", "").commit();
            ToastUtil.showToast(context, "提交密码成功！");
            commitListener.onCommit(true);
            dialog.dismiss();
        } else {
            ToastUtil.showToast(context, "提交密码失败！");
        }
    }
}
