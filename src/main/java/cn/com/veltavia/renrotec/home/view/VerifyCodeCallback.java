/*
 * Handles the reply to a verification-code check for a phone number. The JSON field result selects
 * a toast for each known non-success value, while succ closes the verification dialog and starts
 * binding that phone through the fragment. A network failure only logs and toasts.
 */
package cn.com.veltavia.renrotec.home.view;

import android.app.Dialog;
import android.widget.Toast;

import cn.com.veltavia.renrotec.util.ToastUtil;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

// ==================== Verify code callback ====================
final class VerifyCodeCallback extends AjaxCallBack {
    private final Dialog dialog;
    private final String phone;
    private final HomeFragment fragment;
    VerifyCodeCallback(HomeFragment fragment, Dialog dialog, String phone) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.phone = phone;
    }
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        t.printStackTrace();
        System.out.println("strMsg" + strMsg + "errorNo"+errorNo);
        Toast.makeText(fragment.slidingActivity, "验证开通失败,请检查网络或稍后重试",
                Toast.LENGTH_SHORT).show();
    }
    public void onSuccess(Object arg0) {
        String t = (String) arg0;
        super.onSuccess(t);
        try {
            JSONObject jsonObject = new JSONObject(t.toString());
            // getString throws JSONException when result is absent; the catch below logs it and no
            // toast is shown.
            String result = jsonObject.getString("result");
            // Values other than the four compared here are ignored without feedback.
            if (result.equals("error")) {
                ToastUtil.showToast(fragment.slidingActivity, "验证码或者手机号错误，请核实");
            }else if (result.equals("chaoshi")) {
                ToastUtil.showToast(fragment.slidingActivity, "验证超时");
            }else if (result.equals("failed")) {
                ToastUtil.showToast(fragment.slidingActivity, "验证失败");
            }else if (result.equals("succ")) {
                // The dialog is closed first, then bindPhone uses the number captured at
                // construction.
                dialog.dismiss();
                fragment.bindPhone(fragment.slidingActivity, phone);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
