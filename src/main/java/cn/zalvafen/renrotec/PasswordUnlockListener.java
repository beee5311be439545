/*
 * Click handler for the lock-screen unlock button. It compares the trimmed text in the password
 * field with the password held by SecurityApplication.antitheftManager. On a match it clears the
 * lock status and removes the alarm and lock-screen views; otherwise it shows the error view.
 */
package cn.zalvafen.renrotec;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class PasswordUnlockListener implements View.OnClickListener {
    private final TextView errorView;
    private final EditText passwordField;

    PasswordUnlockListener(EditText editText, TextView textView) {
        this.passwordField = editText;
        this.errorView = textView;
    }

    @Override
    public void onClick(View view) {
        // Trimming means leading or trailing spaces typed by the user never take part in the
        // comparison.
        String enteredPassword = this.passwordField.getText().toString().trim();
        String savedPassword = SecurityApplication.antitheftManager.getPassword();
        if (savedPassword.equals(enteredPassword)) {
            SecurityApplication.antitheftManager.setLockScreenStatus(false);
            SecurityApplication.removelockScreenAlarmView();
            SecurityApplication.removeLockScreenViewToWindow();
        } else {
            this.errorView.setVisibility(View.VISIBLE);
        }
    }
}
