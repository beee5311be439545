/*
 * Handles the password-recovery dialog on the login screen. The left button sends a command
 * through antitheftManager to the stored safe number and confirms with a toast. The middle button
 * only dismisses the dialog.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class AntitheftLoginSendListener implements View.OnClickListener {

    private final AntitheftLoginActivity activity;

    AntitheftLoginSendListener(AntitheftLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String sendNumber;
        switch (v.getId()) {
            //发送找回密码短信
            case R.id.btn_left:
                sendNumber = activity.antitheftConfig.getSafeNumber();
                // The command is "#PIN#" followed by the same safe number it is sent to, so a
                // stored number 123 gives "#PIN#123".
                String sendText = "#PIN#" + sendNumber;
                activity.antitheftManager.smsCommand(new AntitheftTips(activity), sendNumber,
                        sendText);
                // The toast is shown as soon as smsCommand returns; nothing here inspects its
                // outcome.
                Toast.makeText(activity,
                        R.string.antitheft_sms_sended, Toast.LENGTH_SHORT).show();
                // The dialog field is checked for null before dismissal, because either button may
                // fire when no dialog is stored.
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                break;
            case R.id.btn_middle:
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

}
