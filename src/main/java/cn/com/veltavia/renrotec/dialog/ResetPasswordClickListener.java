/*
 * Validates the reset dialog's two password fields and sends the new password for the given userId
 * to the server's user/resetpwd endpoint as a GET request. ResetPasswordCallback handles the
 * reply. Unlike the initial password dialog, no old password is sent, and the dialog closes on the
 * click itself rather than on a successful reply.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import cn.com.veltavia.renrotec.countdown.CommitCallback;
import cn.com.veltavia.renrotec.server.HttpService;
import cn.com.veltavia.renrotec.util.AppUtil;

final class ResetPasswordClickListener implements View.OnClickListener {
    private final EditText passwordField;
    private final EditText confirmField;
    private final Context context;
    private final String userId;
    private final Dialog dialog;
    private final CommitCallback commitListener;

    ResetPasswordClickListener(EditText passwordField, EditText confirmField, Context context, String userId, Dialog dialog, CommitCallback commitListener) {

        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.context = context;
        this.userId = userId;
        this.dialog = dialog;
        this.commitListener = commitListener;
    }

    @Override
    public final void onClick(View clickedView) {
        String password = passwordField.getText().toString();
        String confirmPassword = confirmField.getText().toString();
        // Fails validation when AppUtil.checkPhoneLength(password, 6) returns -1 or the field is
        // empty; a toast explains and no request is sent.
        if (AppUtil.checkPhoneLength(password, 6) == -1 || password.equals(null) || password.equals("")) {
            Toast.makeText(context, "设置的密码必须大于6位", Toast.LENGTH_SHORT).show();

        } else {
            if (password.equals(confirmPassword)) {
                AjaxParams params = new AjaxParams();
                params.put("userid", userId);
                params.put("userpwdnew", password);
                FinalHttp fh = new FinalHttp();
                String url = HttpService.baseUrl() + "user/resetpwd";
                System.out.println("url：" + url);
                fh.get(url, params, new ResetPasswordCallback(this, commitListener, context));
            } else {
                Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every path, so a failed length or match check also closes the dialog and the
        // user has to reopen it to try again.
        dialog.dismiss();
    }
}
