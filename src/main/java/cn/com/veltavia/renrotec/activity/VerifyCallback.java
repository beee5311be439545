/*
 * Handles the server's reply to the code check. It reads the JSON result field into the activity's
 * authCodeStatus and shows a toast for each known value. Only succ opens the reset-password
 * dialog, passing it the phone number and a ResetPasswordCommitCallback that closes the activity
 * on a successful commit. A network failure is logged and shown in a toast. A body that is not
 * JSON or lacks result is only logged.
 */
package cn.com.veltavia.renrotec.activity;

import android.widget.Toast;

import cn.com.veltavia.renrotec.dialog.DialogFactory2;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCallback extends AjaxCallBack<String> {
    final ResetPwdActivity activity;

    VerifyCallback(ResetPwdActivity pActivity) {
        super();
        activity = pActivity;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        t.printStackTrace();
        System.out.println("strMsg" + strMsg + "errorNo" + errorNo);
        Toast.makeText(activity.getApplicationContext(), "重置密码申请失败,请检查网络或稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        System.out.println("t:" + t);
        JSONObject jsonobject;
        try {
            jsonobject = new JSONObject(t);
            activity.authCodeStatus = jsonobject.getString("result");
            System.out.println("authCodeStatus:" + activity.authCodeStatus);
            // 校验验证码+手机号
            if (activity.authCodeStatus.equals("error")) {
                Toast.makeText(activity.getApplicationContext(), "验证码或者手机号错误，请核实", Toast.LENGTH_SHORT).show();
            } else if (activity.authCodeStatus.equals("chaoshi")) {
                Toast.makeText(activity.getApplicationContext(), "验证超时", Toast.LENGTH_SHORT).show();
            } else if (activity.authCodeStatus.equals("failed")) {
                Toast.makeText(activity.getApplicationContext(), "验证失败", Toast.LENGTH_SHORT).show();
            } else if (activity.authCodeStatus.equals("succ")) {
                Toast.makeText(activity.getApplicationContext(), "用户身份已通过验证", Toast.LENGTH_SHORT).show();
                DialogFactory2.showResetPasswordDialog(activity.mContext,
                        new ResetPasswordCommitCallback(this), activity.number);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
