/*
 * Handles the reply to the SMS code request made by ResetPwdActivity. On a network failure, or
 * when the parsed BindPhoneResponse reports no success, it cancels the countdown and restores the
 * button's label and clickability so the user can ask again. On success it only shows a toast and
 * lets the countdown keep the button locked.
 */
package cn.com.veltavia.renrotec.activity;

import android.widget.Toast;

import cn.com.veltavia.renrotec.bean.BindPhoneResponse;
import cn.com.veltavia.renrotec.util.ToastUtil;

import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxCallBack;

class GetAuthCodeCallback extends AjaxCallBack<String> {
    final ResetPwdActivity activity;

    GetAuthCodeCallback(ResetPwdActivity pActivity) {
        super();
        activity = pActivity;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        Toast.makeText(activity.getApplicationContext(), "抱歉，获取验证码失败，请稍后重试···", Toast.LENGTH_SHORT).show();
        activity.countDownTimer.cancel();
        activity.getIdentifyBtnResetPwd.setText("获取验证码");
        activity.getIdentifyBtnResetPwd.setClickable(true);
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        Gson gson = new Gson();

        BindPhoneResponse getAuthCodeRsp = gson.fromJson(t, BindPhoneResponse.class);
        // If Gson yields null, nothing is shown and the button stays locked until the countdown
        // finishes.
        if (getAuthCodeRsp != null) {
            if (getAuthCodeRsp.isSuccess()) {
                ToastUtil.showToast(activity.mContext, "验证码已发送，请注意查看短信......");
            } else {
                ToastUtil.showToast(activity.mContext, getAuthCodeRsp.msg);
                activity.countDownTimer.cancel();
                activity.getIdentifyBtnResetPwd.setText("获取验证码");
                activity.getIdentifyBtnResetPwd.setClickable(true);
            }
        }
    }
}
