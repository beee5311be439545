/*
 * Settings screen for anti-theft, with rows for SIM protection, turning anti-theft off, changing
 * the password and the helper mobile number. onResume reloads the SIM flag and the mobile number
 * from the config each time, so a number saved in DialogMobile shows on return. The SIM row
 * toggles the flag and the stored IMSI together. The close row wipes the number, password, flags
 * and IMSI, clears AbsSubActivity.classesList and finishes. The password row opens a dialog whose
 * confirm button is handled by AntitheftPasswordListener, using the three password fields.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.support.AbsSubActivity;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TabView;
import cn.zalvafen.renrotec.support.TitleBar;

import renrotec.DeviceInfo;

public class AntitheftSetting extends Activity implements View.OnClickListener {

	private RelativeLayout simRow = null;
	private RelativeLayout closeRow = null;
	private RelativeLayout passwordRow = null;
	private RelativeLayout mobileRow = null;

	private RadioButton simCheck = null;
	private RadioButton closeCheck = null;

	private TextView mobileText = null;

	private TitleBar titleBar = null;

	/**
	 * Mirrors the config's SIM flag. It is reloaded in onResume and flipped by the SIM row, and
	 * simCheck is set from it after each change so the two stay in step.
	 */
	private boolean simEnabled = true;

	private DeviceInfo simHelper;

	AntitheftConfig antitheftConfig;

	private String mobileNumber;

	/**
	 * Set when DialogMobile is launched and reset in onResume. A second tap on the mobile row
	 * before this screen resumes does not start another copy.
	 */
	private boolean mobileOpened = false;

	DialogFactory dialog;

	View.OnClickListener clickListener = new AntitheftSettingCloseListener(this);

    /**
     * 初始化视图和控件等
     */
	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		simRow = (RelativeLayout) findViewById(R.id.rl_antihteft_sim);
		closeRow = (RelativeLayout) findViewById(R.id.rl_antihteft_close);
		passwordRow = (RelativeLayout) findViewById(R.id.rl_antihteft_password);
		mobileRow = (RelativeLayout) findViewById(R.id.rl_antihteft_mobile);

		simCheck = (RadioButton) findViewById(R.id.rb_antitheft_sim);
		closeCheck = (RadioButton) findViewById(R.id.rb_antitheft_close);
		mobileText = (TextView) findViewById(R.id.tv_antitheft_mobile);

		simRow.setOnClickListener(this);
		closeRow.setOnClickListener(this);
		passwordRow.setOnClickListener(this);
		mobileRow.setOnClickListener(this);
	}

    /**
     * 展示设置防盗密码页面
     */
	private void showPasswordDialog() {

		// The dialog is rebuilt only when none exists or the last one is no longer showing, so
		// repeated taps do not stack dialogs.
		if (null == dialog || !dialog.isShowing()) {
			dialog = new DialogFactory(this);
			dialog.addView(R.layout.te_dialog_antithetft_set_password);

			EditText oldText = (EditText) dialog.findViewById(R.id.et_old_psw);
			EditText newText = (EditText) dialog.findViewById(R.id.et_new_psw);
			EditText newTextAgain = (EditText) dialog
					.findViewById(R.id.et_new_psw_again);
			Button btnA = (Button) dialog.findViewById(R.id.btn_left);
			Button btnB = (Button) dialog.findViewById(R.id.btn_middle);
			btnA.setText(R.string.antitheftsettingguidebtnpwd);
			btnB.setText(R.string.antitheftsettingguidebtnpwd1);

			dialog.setTitle(getResources().getString(
					R.string.antitheft_setting_password));

			// The listener receives the EditText views themselves, so it reads their contents at
			// click time rather than the empty text they hold now.
			btnA.setOnClickListener(new AntitheftPasswordListener(
					AntitheftSetting.this, oldText, newText, newTextAgain));
			btnB.setOnClickListener(new AntitheftSettingDismissListener(this));

			dialog.show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_antihteft_close:
			// The radio button is unchecked at once as feedback. onResume sets it checked again,
			// so it appears unchecked only while anti-theft is being turned off.
			closeCheck.setChecked(false);
			// 首先将所有相关的antitheft配置重置,然后关闭手机防盗
			antitheftConfig.setMobileNumber("");
			antitheftConfig.setPassword("");
			antitheftConfig.setSimAntitheftEnabled(false);
			antitheftConfig.setAntitheftEnabled(false);
			antitheftConfig.setImsi("");
			// This is the counterpart of the MIUI-only addSmsObserver call made when the setup
			// guide is confirmed.
			if (SecurityApplication.isMiui) {
				AntitheftManager.getInstanse(this).unregisterSmsObserver();
			}
			AbsSubActivity.classesList.clear();
			this.finish();
			break;
		case R.id.rl_antihteft_sim:
			// Turning protection off blanks the IMSI. Turning it on records the subscriber ID read
			// at that moment, so the stored IMSI follows whichever SIM is in the device when it is
			// re-enabled.
			if (simEnabled) {
				antitheftConfig.setSimAntitheftEnabled(false);
				antitheftConfig.setImsi("");
				simEnabled = false;
				simCheck.setChecked(simEnabled);
			} else {
				antitheftConfig.setSimAntitheftEnabled(true);
				antitheftConfig.setImsi(simHelper.getSubscriberId());
				simEnabled = true;
				simCheck.setChecked(simEnabled);
			}
			break;
		case R.id.rl_antihteft_password:
			showPasswordDialog();
			break;
		case R.id.rl_antihteft_mobile:
			// The mobile case has no break: it falls into the empty default, so nothing more runs
			// after the launch.
			if (!mobileOpened) {
				Intent intent = new Intent(this, DialogMobile.class);
				startActivity(intent);
				mobileOpened = true;
			}
		default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_setting);
		initViews();
		titleBar.setLeftButtonShow(clickListener);
		simHelper = DeviceInfo.getInstance(this);
		antitheftConfig = ConfigManager.createAntitheftConfiguration(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mobileOpened = false;
		// The SIM state is re-read from the config rather than kept from the last visit, so
		// changes saved elsewhere are reflected here.
		simEnabled = antitheftConfig.isSimAntitheftEnabled();
		mobileNumber = antitheftConfig.getMobileNumber();
		mobileText.setText(mobileNumber);
		simCheck.setChecked(simEnabled);
		// The close row's radio button is always shown checked while this screen is visible.
		closeCheck.setChecked(true);
		// AntitheftMain sets this shared flag back to false on its own resume.
		TabView.isSubActivityBackPressed = true;
	}
}
