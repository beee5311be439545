/*
 * Final step of the anti-theft setup guide. The cancel button returns to AntitheftGuide3 and
 * closes this screen. The confirm button switches anti-theft and SIM protection on, stores the
 * current subscriber ID as the IMSI, and then shows a closing dialog. simHelper and
 * antitheftConfig are set in onCreate, so they exist before any click can arrive. The dialog's two
 * buttons share dialogClickListener, which is given this activity.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.SecurityApplication;
import cn.zalvafen.renrotec.module.antitheft.AntitheftManager;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.DeviceInfo;

public class AntitheftGuide4 extends Activity implements View.OnClickListener {

	private Button cancelButton = null;
	private Button confirmButton = null;

	String pendingNumber;
	String senderName;
	SmsManager smsManager;

	DeviceInfo simHelper;

	AntitheftConfig antitheftConfig;

	DialogFactory dialog;

	View.OnClickListener dialogClickListener = new AntitheftGuide4Listener(this);

    /**
     * 展示向导对话框
     */
	private void showGuideDialog() {

		// On MIUI the SMS observer is registered before the dialog appears. AntitheftSetting
		// unregisters it under the same MIUI check when anti-theft is turned off.
		if (SecurityApplication.isMiui) {
			AntitheftManager.getInstanse(this).addSmsObserver();
		}

		dialog = new DialogFactory(this);
		dialog.setTitle(getResources().getString(
				R.string.antitheftsettingguidecontent5b));

		dialog.setMsg(getResources()
				.getString(R.string.antitheftsettingguidecontent5c));
		dialog.setButtonText(R.id.btn_left,
				R.string.antitheftsettingguidecontent5d);
		dialog.setButtonText(R.id.btn_middle,
				R.string.antitheftsettingguidecontent5e);
		dialog.setButtonOnClickListener(R.id.btn_left, dialogClickListener);
		dialog.setButtonOnClickListener(R.id.btn_middle, dialogClickListener);
		dialog.show();

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_cancel:
			intent.setClass(this, AntitheftGuide3.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_confirm:
			// All three config writes finish before the dialog opens. The settings are therefore
			// already saved, whichever dialog button is pressed.
			antitheftConfig.setAntitheftEnabled(true);
			antitheftConfig.setSimAntitheftEnabled(true);
			// This is the same subscriber-ID source that AntitheftSetting uses when SIM protection
			// is switched back on.
			antitheftConfig.setImsi(simHelper.getSubscriberId());
			showGuideDialog();
			break;
		default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_guide4);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_confirm);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		simHelper = DeviceInfo.getInstance(this);
		// The config object is created once here and shared by every later click.
		antitheftConfig = ConfigManager.createAntitheftConfiguration(this);
	}

}
