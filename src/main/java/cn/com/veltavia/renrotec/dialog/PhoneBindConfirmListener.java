/*
 * OK button of the bind-phone dialog: passes the raw phone and code text, unchecked, together with
 * the dialog to DialogCallback.showDialog. It does not dismiss the dialog, so closing is up to the
 * callback.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.com.veltavia.renrotec.countdown.DialogCallback;

final class PhoneBindConfirmListener implements View.OnClickListener {
    private final EditText phoneInput;
    private final EditText codeInput;
    private final DialogCallback callback;
    private final Dialog dialog;

    PhoneBindConfirmListener(final EditText phoneInput, final EditText codeInput, final DialogCallback callback, final Dialog dialog) {
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        String phoneInputStr = phoneInput.getText().toString();
        String codeInputStr = codeInput.getText().toString();
        callback.showDialog(phoneInputStr, codeInputStr, dialog);
    }
}
