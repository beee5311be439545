/*
 * Verify button of the bind-phone dialog: checks the typed number with AppUtil.checkPhoneLength
 * against 11. Only when that returns 1 does it ask the callback to request a code, passing the
 * verify button as well.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.veltavia.renrotec.countdown.DialogCallback;
import cn.com.veltavia.renrotec.util.AppUtil;
import cn.com.veltavia.renrotec.util.StringUtil;
import cn.com.veltavia.renrotec.util.ToastUtil;

final class PhoneVerifyClickListener implements View.OnClickListener {
    private final EditText phoneInput;
    private final Context context;
    private final DialogCallback callback;
    private final Button verifyButton;
    PhoneVerifyClickListener(final EditText phoneInput, final Context context, final DialogCallback callback, final Button verifyButton) {
        this.phoneInput = phoneInput;
        this.context = context;
        this.callback = callback;
        this.verifyButton = verifyButton;
    }

    @Override
    public final void onClick(final View view) {
        String phoneNumber = phoneInput.getText().toString();
        String msg = null;
        int checkResult = AppUtil.checkPhoneLength(phoneNumber, 11);
        // Results -1 and 0 each map to a toast message; any other value besides 1 leaves msg null,
        // so nothing is shown and no request is made.
        if (checkResult != 1) {
            switch (checkResult) {
                case -1:         msg = "手机号长度不小于11";
                    break;
                case 0:         msg = "手机号不能为空";
                    break;
                default:
                    break;
            }
            if (!StringUtil.isEmpty(msg)) {
                ToastUtil.showToast(context, msg);
            }
        } else {
            // 调绑定手机号接口  验证码
            callback.bindButton(phoneNumber, verifyButton);
        }
    }
}
