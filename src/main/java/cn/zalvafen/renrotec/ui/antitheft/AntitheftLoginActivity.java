/*
 * Password gate in front of the anti-theft main screen. onResume decides whether the gate is
 * needed at all: with anti-theft off it forwards straight to AntitheftMain, and with it on it
 * clears the field and waits. The confirm button compares the typed text with the stored password.
 * On a match it sets passwordPassed, hides the keyboard, opens AntitheftMain and finishes; on a
 * mismatch it only shows a toast. The forget button opens a recovery dialog whose two buttons
 * share AntitheftLoginSendListener, which is given this activity.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

public class AntitheftLoginActivity extends BaseActivity implements
		View.OnClickListener {

	private TitleBar titleBar = null;
	private EditText passwordInput = null;
	private Button confirmButton = null;
	private Button forgetButton = null;

	DialogFactory dialog;

	private boolean lockEnabled = false;
	/**
	 * Once true, any later onResume with anti-theft enabled skips the prompt and forwards to
	 * AntitheftMain.
	 */
	public boolean passwordPassed = false;// 记录密码验证是否通过

	private SharedPreferences preferences;

	AntitheftConfig antitheftConfig;
	AntitheftManager antitheftManager;

	View.OnClickListener backListener = new AntitheftLoginCloseListener(this);
	View.OnClickListener dialogListener = new AntitheftLoginSendListener(this);

    /**
     * 找回密码对话框
     */
	private void showForgetDialog() {
		// A new dialog is built only when none exists or the last one is no longer showing. This
		// stops repeated taps on the forget button from stacking dialogs.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new DialogFactory(this);
			dialog.setTitle(getResources().getString(
					R.string.antitheft_login_password_find));

			dialog.setMsg(getResources().getString(
					R.string.antitheft_login_password_find1));
			dialog.setButtonText(R.id.btn_left, R.string.Done);
			dialog.setButtonText(R.id.btn_middle, R.string.Cancel);
			dialog.setButtonOnClickListener(R.id.btn_left, dialogListener);
			dialog.setButtonOnClickListener(R.id.btn_middle, dialogListener);
			dialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Exact, case-sensitive String.equals against getPassword, which is read on each
			// attempt. A password changed in settings is therefore checked without reopening this
			// screen.
			if (passwordInput.getText().toString()
					.equals(antitheftConfig.getPassword())) {

				passwordPassed = true;
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before the screen switches, so it is not left over the
				// next activity.
				imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
				this.startActivity(new Intent(this, AntitheftMain.class));
				this.finish();
			} else {
				Toast.makeText(this,
						R.string.antitheft_login_password_error,
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_forget:
			showForgetDialog();
			break;

		default:
		}

	}

	/**
	 * 初始化视图和变量
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_login);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		titleBar = (TitleBar) findViewById(R.id.tb);
		passwordInput = (EditText) findViewById(R.id.edt_antitheft_login_pw);
		forgetButton = (Button) findViewById(R.id.btn_forget);

		titleBar.setLeftButtonShow(backListener);
		titleBar.setRightButtonHide();

		confirmButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);

		// The config is created in onCreate. onResume relies on it, because onResume always runs
		// after onCreate.
		antitheftConfig = ConfigManager
				.createAntitheftConfiguration(AntitheftLoginActivity.this);
		antitheftManager = AntitheftManager.getInstanse(this);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	protected void onPause() {
		// Focus is dropped on pause so the field is not still focused when the screen returns.
		passwordInput.clearFocus();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在开启防盗时才显示登录界面
		lockEnabled = antitheftConfig.isAntitheftEnabled();
		if (lockEnabled) {
			// 如果密码已经通过，直接跳转到手机防盗主页面，并将关闭登录页面
			if (passwordPassed) {
				this.startActivity(new Intent(this, AntitheftMain.class));
				this.finish();
			}
			// The field is cleared on each resume, so a previously typed password is never left in
			// it when the user returns.
			passwordInput.setText("");
		} else {
			this.startActivity(new Intent(this, AntitheftMain.class));
			this.finish();
		}
	}
}
