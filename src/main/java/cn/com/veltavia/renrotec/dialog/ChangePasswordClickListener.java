/*
 * Validates the two password fields of the first-time password dialog and, if they pass, sends the
 * new password to the server's user/initpwd endpoint as a GET request. The account id and old
 * password come from the "config" preferences under "oknumber" and "randPwdResult".
 * ChangePasswordCallback handles the reply asynchronously, and it alone closes the dialog, only on
 * success.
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

final class ChangePasswordClickListener implements View.OnClickListener {
    private final EditText passwordField;
    private final EditText confirmField;
    private final Context context;
    private final CommitCallback commitListener;
    private final Dialog dialog;

    ChangePasswordClickListener(EditText passwordField, EditText confirmField, Context context, CommitCallback commitListener, Dialog dialog) {

        this.passwordField = passwordField;
        this.confirmField = confirmField;
        this.context = context;
        this.commitListener = commitListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clickedView) {
        String password = passwordField.getText().toString();
        String confirmPassword = confirmField.getText().toString();
        // Rejects the entry, keeping the dialog open, when AppUtil.checkPhoneLength(password, 6)
        // returns -1 or the field is empty.
        if (AppUtil.checkPhoneLength(password, 6) == -1 || password.equals(null) || password.equals("")) {
            Toast.makeText(context, "设置的密码必须大于6位", Toast.LENGTH_SHORT).show();

        } else {
            // The comparison is exact and case-sensitive, so "abc123" and "abc123 " count as
            // different and no request is sent.
            if (password.equals(confirmPassword)) {
                AjaxParams params = new AjaxParams();
                String phone = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("oknumber", "");
                String rand = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("randPwdResult", "");
                params.put("userid", phone);
                params.put("userpwdold", rand);
                params.put("userpwdnew", password);
                // A new FinalHttp is made per click, so repeated clicks while a request is pending
                // each send their own request.
                FinalHttp fh = new FinalHttp();
                fh.get(HttpService.baseUrl() + "user/initpwd", params, new ChangePasswordCallback(this, context, commitListener, dialog));
            } else {
                Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
