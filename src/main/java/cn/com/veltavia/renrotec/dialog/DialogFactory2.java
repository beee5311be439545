/*
 * Static builders for the app's modal dialogs. Each method puts a layout into a Dialog with the
 * upgrade_dialog style, or into an AlertDialog for the wheel pickers, looks up views by id and
 * wires each button to a small listener class. Those listeners receive the dialog, context, input
 * fields and the caller's callback, and then the dialog is shown. Results reach callers only
 * through those callbacks or through activities the listeners start. No method returns a value or
 * keeps state between calls. Each layout must contain the looked-up ids with matching view types,
 * since the casts and setter calls fail otherwise.
 */
package cn.com.veltavia.renrotec.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.countdown.CommitCallback;
import cn.com.veltavia.renrotec.countdown.ConfirmCallback;
import cn.com.veltavia.renrotec.countdown.DialogCallback;
import cn.com.veltavia.renrotec.countdown.InputCallback;

import com.lee.wheel.widget.WheelDateView;
import com.lee.wheel.widget.WheelTimeView;

public final class DialogFactory2 {
    /** 登录提示弹出框 */
    public static void showLoginPromptDialog(final Context context) {
        // Cancelable, so the back key closes it without either listener running.
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        dialog.setContentView(R.layout.login_prompt_dialog);
        dialog.setCancelable(true);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        okBtn.setOnClickListener(new LoginDialogConfirmListener(context, dialog));
        cancelBtn.setOnClickListener(new LoginPromptCancelListener(dialog));
        dialog.show();
    }

    /** 绑定手机号弹出框 */
    public static void showBindPhoneDialog(final Context context, final DialogCallback callback) {
        // The verify and OK listeners read the same phone field, each at its own click. The OK
        // listener does not dismiss the dialog, so closing it is left to the callback.
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        dialog.setContentView(R.layout.bind_phone_dialog_layout);
        dialog.setCancelable(true);
        EditText phoneInput = (EditText) dialog.findViewById(R.id.dialog_edittext_phone);
        EditText codeInput = (EditText) dialog.findViewById(R.id.dialog_edittext_verify);
        Button verifyButton = (Button) dialog.findViewById(R.id.dialog_btn_verify);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        verifyButton.setOnClickListener(new PhoneVerifyClickListener(phoneInput, context, callback, verifyButton));
        okBtn.setOnClickListener(new PhoneBindConfirmListener(phoneInput, codeInput, callback, dialog));
        cancelBtn.setOnClickListener(new BindPhoneCancelListener(dialog));
        dialog.show();
    }

    /** 修改密码弹出框 */
    public static void showEditPasswordDialog(final Context context, final CommitCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        dialog.setContentView(R.layout.edittext);
        // Not cancelable: the dialog closes only through its buttons' listeners.
        dialog.setCancelable(false);
        EditText oldPsw = (EditText) dialog.findViewById(R.id.editText1);
        EditText newPsw = (EditText) dialog.findViewById(R.id.editText2);
        Button ok = (Button) dialog.findViewById(R.id.dialog_ok);
        // ChangePasswordClickListener receives both fields, the callback and the dialog; no input
        // is checked in this method.
        ok.setOnClickListener(new ChangePasswordClickListener(oldPsw, newPsw, context, callback, dialog));
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.show();
    }

    /** 重置密码弹出框 */
    public static void showResetPasswordDialog(final Context context, final CommitCallback callback, final String phoneNumber) {
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        // Reuses the change-password layout; the title and both button labels are overwritten, and
        // the two fields go to ResetPasswordClickListener together with phoneNumber.
        dialog.setContentView(R.layout.edittext);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("重置密码");
        EditText password = (EditText) dialog.findViewById(R.id.editText1);
        EditText confirmPwd = (EditText) dialog.findViewById(R.id.editText2);
        Button confirm = (Button) dialog.findViewById(R.id.dialog_ok);
        confirm.setOnClickListener(new ResetPasswordClickListener(password, confirmPwd, context, phoneNumber, dialog, callback));
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(new DismissDialogClickListener(dialog));
        cancel.setText("取消");
        confirm.setText("确认重置");
        dialog.show();
    }

    /** 日期范围设置窗口 */
    public static void showDateRangeDialog(final Context context, final ConfirmCallback callback) {
        // Inflated with a null parent, so the layout's root layout parameters are ignored and the
        // view is sized by the AlertDialog.
        View dateRangeView = LayoutInflater.from(context).inflate(R.layout.dialog_set_date, null);
        WheelDateView startDate = (WheelDateView) dateRangeView.findViewById(R.id.start_date_wheelview);
        WheelDateView endDate = (WheelDateView) dateRangeView.findViewById(R.id.end_date_wheelview);
        // AlertDialog closes itself after a button's listener runs, so the negative button just
        // closes it and the positive button first reports the two wheel dates.
        new AlertDialog.Builder(context).setTitle("设置日期").setView(dateRangeView)
            .setPositiveButton("添加", new DateRangeConfirmListener(callback, startDate, endDate))
            .setNegativeButton("放弃", new NoOpDialogListener()).show();
    }

    /** 有提示信息的弹出框 */
    public static void showMessageDialog(final Context context, String msgStr) {
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        // Reuses the login prompt layout with its content text replaced by msgStr; OK still opens
        // the login screen.
        dialog.setContentView(R.layout.login_prompt_dialog);
        dialog.setCancelable(false);
        TextView msg = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        msg.setText(msgStr);
        okBtn.setOnClickListener(new LoginPromptConfirmListener(context, dialog));
        cancelBtn.setOnClickListener(new SimpleDialogCancelListener(dialog));
        dialog.show();
    }

    /** 显示免费体验开通弹出框 */
    public static void showFreeExperienceDialog(final Context context, final String stringPhone, final InputCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        // stringPhone goes to FreeExperienceOpenListener as the request parameter, and callback
        // receives the server's response text on success.
        dialog.setContentView(R.layout.open_free_experience_kf);
        dialog.setCancelable(false);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        okBtn.setOnClickListener(new FreeExperienceOpenListener(stringPhone, dialog, callback, context));
        cancelBtn.setOnClickListener(new FreeExperienceCancelListener(dialog));
        dialog.show();
    }

    /** 取消手势密码弹出框 */
    public static void showGesturePwdCancelDialog(Context context, final CommitCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        dialog.setContentView(R.layout.edittext_cancel_gesturepwd);
        dialog.setCancelable(false);
        EditText password = (EditText) dialog.findViewById(R.id.editText1_cancel_gesturepwd);
        // Read once when the dialog opens and passed as the listener's userId argument. Later
        // changes to the field are not seen here.
        String phoneNumber = SecretApplication.phoneNumber;
        Button ok = (Button) dialog.findViewById(R.id.dialog_ok_cancel_gesturepwd);
        // PasswordResetClickListener checks the entered password against the one stored for this
        // number before calling onCommit(true).
        ok.setOnClickListener(new PasswordResetClickListener(password, context, phoneNumber, callback, dialog));
        Button cancel = (Button) dialog.findViewById(R.id.dialog_cancel_gesturepwd);
        cancel.setOnClickListener(new GesturePwdCancelListener(dialog));
        dialog.show();
    }

    /** 选择时间范围弹出框 */
    public static void showTimeRangeDialog(final Context context, final ConfirmCallback callback) {
        View timeRangeView = LayoutInflater.from(context).inflate(R.layout.dialog_set_time, null);
        WheelTimeView startTime = (WheelTimeView) timeRangeView.findViewById(R.id.start_time_wheelview);
        WheelTimeView endTime = (WheelTimeView) timeRangeView.findViewById(R.id.end_time_wheelview);

        // Same pattern as the date dialog but with time wheels; the positive button passes both
        // wheels to TimeRangeConfirmListener.
        new AlertDialog.Builder(context).setTitle("设置时间").setView(timeRangeView)
                .setPositiveButton("添加", new TimeRangeConfirmListener(callback, startTime, endTime))
                .setNegativeButton("放弃", new NoOpClickListener()).show();
    }

    /** 提示开通业务弹出框 */
    public static void showUpdateDialog(final Context context, String content) {
        // Shares update_dialog with showLoginUpdateDialog: the title is fixed to 提示, the content
        // is the caller's text, OK opens the subscription activity and the cancel button,
        // relabelled 继续体验, dismisses and opens the web page activity.
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCancelable(false);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        TextView tvContent1 = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);

        tvTitle.setText("提示");
        tvContent1.setText(content);
        okBtn.setText("去开通");
        okBtn.setOnClickListener(new OpenVipBusinessListener(context, dialog));
        cancelBtn.setText("继续体验");
        cancelBtn.setOnClickListener(new VirusWebOpenListener(dialog, context));
        dialog.show();
    }

    /** 提示登录弹出框 */
    public static void showLoginUpdateDialog(final Context context, String content) {
        // Same layout and cancel action as showUpdateDialog; only the OK button differs, opening
        // the login screen instead.
        final Dialog dialog = new Dialog(context, R.style.upgrade_dialog);
        dialog.setContentView(R.layout.update_dialog);
        dialog.setCancelable(false);
        Button okBtn = (Button) dialog.findViewById(R.id.dialog_btn_ok);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_btn_cancel);
        TextView tvContent1 = (TextView) dialog.findViewById(R.id.tv_dialog_content);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_title);

        tvTitle.setText("提示");
        tvContent1.setText(content);
        okBtn.setText("去登录");
        okBtn.setOnClickListener(new UpdateDialogLoginListener(context, dialog));
        cancelBtn.setText("继续体验");
        cancelBtn.setOnClickListener(new OpenVirusPageListener(context, dialog));
        dialog.show();
    }

}
