/*
 * Validates a password change typed into three text fields of the settings dialog and, on success,
 * stores the new password in the settings' antitheftConfig. The fields are bound at construction
 * and read at click time. The checks run in a fixed order (old password, new length,
 * confirmation), and only the first failing check shows its toast.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

class AntitheftPasswordListener implements View.OnClickListener {

    private final EditText oldPasswordField;

    private final EditText newPasswordField;

    private final EditText confirmPasswordField;

    private final AntitheftSetting setting;

    AntitheftPasswordListener(AntitheftSetting setting, EditText oldPasswordField,
            EditText newPasswordField, EditText confirmPasswordField) {
        this.setting = setting;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
    }

    @Override
    public void onClick(View v) {
        //修改密码
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        // The old password must equal the stored one exactly, including case, because
        // String.equals is used.
        if (!oldPassword.equals(setting.antitheftConfig.getPassword())) {
            Toast
                    .makeText(
                            setting,
                            R.string.antitheft_login_password_error,
                            Toast.LENGTH_SHORT)
                    .show();
        } else if (newPassword == null || newPassword.length() < 4) {
            // A new password shorter than four characters is rejected, so "123" fails and "1234"
            // passes this check.
            Toast
                    .makeText(
                            setting,
                            R.string.antitheftsettingguidehint8,
                            Toast.LENGTH_SHORT)
                    .show();
        } else if (!newPassword.equals(confirmPassword)) {
            // The confirmation must match the new password character for character.
            Toast
                    .makeText(
                            setting,
                            R.string.antitheftsettingguidehint6,
                            Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The password is saved only after all three checks pass. The dialog is dismissed only
            // here, so on any failure it stays open for correction.
            setting.antitheftConfig.setPassword(newPassword);
            Toast.makeText(setting, R.string.antitheftsettingguidepwd1,
                    Toast.LENGTH_SHORT).show();
            setting.dialog.dismiss();
        }
    }

}
