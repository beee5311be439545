/*
 * Screen that sends anti-theft command SMS to an entered mobile number. onCreate reads the "title"
 * extra, maps it to a mode from 1 to 4, and applyMode fills the title bar, texts and button label
 * for that mode. On confirm, onClick checks the number and password fields. It then sends one text
 * message whose body is a mode-specific command prefix followed by the password.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.TitleBar;

import renrotec.PhoneNumberValidator;

/**
 * 防盗控制发送短信界面
 */
public class AntitheftControl extends Activity implements View.OnClickListener {

	private EditText mobileEdit;
	private EditText passwordEdit;
	private Button confirmButton;
	private TextView contentText1;
	private TextView contentText2;
	private TextView passText;
	private LinearLayout controlLayout;
	private TitleBar titleBar;
	private String title;
	private SmsManager smsManager;
	/**
	 * Command mode: 1 delete, 2 lock, 3 locate, 4 find. It stays 0 when the title matches none of
	 * these, and then applyMode changes nothing and confirm sends no message.
	 */
	private int mode = 0;

	private long lastActionTime = 0L;
	/**
	 * Handler for the title bar's left button, attached in onCreate.
	 */
	View.OnClickListener leftButtonListener = new CloseControlListener(this);

	/**
	 * Must run after the views are looked up in onCreate. Only delete mode (1) shows
	 * controlLayout, while modes 2 to 4 hide it. Mode 4 labels the secret field with the mobile
	 * prompt instead of the password prompt.
	 */
	private void applyMode() {
		switch (mode) {
		case 1:
			titleBar.setTitle(getResources().getString(R.string.antitheft_control_deleted));
			controlLayout.setVisibility(View.VISIBLE);
			contentText1.setText(getResources().getString(R.string.antitheft_control_deleted1));
			contentText2.setText(getResources().getString(R.string.antitheft_control_deleted2));
			passText.setText(getResources().getString(R.string.antitheft_control_password));
			confirmButton.setText(getResources().getString(R.string.antitheft_control_deleted));
			break;
		case 2:
			titleBar.setTitle(getResources().getString(R.string.antitheft_control_lock));
			controlLayout.setVisibility(View.GONE);
			contentText1.setText(getResources().getString(R.string.antitheft_control_lock1));
			contentText2.setText(getResources().getString(R.string.antitheft_control_lock2));
			passText.setText(getResources().getString(R.string.antitheft_control_password));
			confirmButton.setText(getResources().getString(R.string.antitheft_control_lock));
			break;
		case 3:
			titleBar.setTitle(getResources().getString(R.string.antitheft_control_located));
			controlLayout.setVisibility(View.GONE);
			contentText1.setText(getResources().getString(R.string.antitheft_control_located1));
			contentText2.setText(getResources().getString(R.string.antitheft_control_located2));
			passText.setText(getResources().getString(R.string.antitheft_control_password));
			confirmButton.setText(getResources().getString(R.string.antitheft_control_located));
			break;
		case 4:
			titleBar.setTitle(getResources().getString(R.string.antitheft_control_find));
			controlLayout.setVisibility(View.GONE);
			contentText1.setText(getResources().getString(R.string.antitheft_control_find1));
			contentText2.setText(getResources().getString(R.string.antitheft_control_find2));
			passText.setText(getResources().getString(R.string.antitheft_control_mobile1));
			confirmButton.setText(getResources().getString(R.string.antitheft_control_find));
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			// Both inputs are trimmed, so surrounding spaces neither fail validation nor reach the
			// SMS body. Checks run in the order empty number, invalid number, empty password, and
			// the first failure shows its toast and returns without sending.
			String mobileNumber = mobileEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();
			if (mobileNumber == null || mobileNumber.equals("")) {
				Toast.makeText(AntitheftControl.this, R.string.antitheftsettingguidecontent3j, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!PhoneNumberValidator.isMobileNumber(mobileNumber)) {
				Toast.makeText(AntitheftControl.this, R.string.antitheftsettingguidecontent3i, Toast.LENGTH_SHORT).show();
				return;
			}
			if (password == null || password.equals("")) {
				Toast.makeText(AntitheftControl.this, R.string.antitheftsettingguidehint7, Toast.LENGTH_SHORT).show();
				return;
			}
			// Example: in lock mode with password 1234 the body is "#Lock#1234". Sent and delivery
			// intents are null, so no delivery result comes back and the sent toast follows the
			// call directly.
			switch (mode) {
			case 1:
				smsManager.sendTextMessage(mobileNumber, null, "#DeleteAll#" + password, null, null);
				Toast.makeText(AntitheftControl.this, R.string.antitheft_sms_sended, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				smsManager.sendTextMessage(mobileNumber, null, "#Lock#" + password, null, null);
				Toast.makeText(AntitheftControl.this, R.string.antitheft_sms_sended, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				smsManager.sendTextMessage(mobileNumber, null, "#Locate#" + password, null, null);
				Toast.makeText(AntitheftControl.this, R.string.antitheft_sms_sended, Toast.LENGTH_SHORT).show();
				break;
			case 4:
				smsManager.sendTextMessage(mobileNumber, null, "#PIN#" + password, null, null);
				Toast.makeText(AntitheftControl.this, R.string.antitheft_sms_sended, Toast.LENGTH_SHORT).show();
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_control);
		// These lookups must come before applyMode and any click, because both write to or read
		// these fields.
		mobileEdit = (EditText) findViewById(R.id.edt_antitheft_control_mobile);
		passwordEdit = (EditText) findViewById(R.id.edt_antitheft_control_password);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		contentText1 = (TextView) findViewById(R.id.tv_antitheft_control_content1);
		contentText2 = (TextView) findViewById(R.id.tv_antitheft_control_content2);
		passText = (TextView) findViewById(R.id.tv_antitheft_pass);
		controlLayout = (LinearLayout) findViewById(R.id.ly_antitheft_control);
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(leftButtonListener);
		titleBar.setRightButtonHide();// 去掉右边按钮
		confirmButton.setOnClickListener(this);
		// The extra is compared with the localized button labels, so it must carry one of those
		// exact strings; a missing extra gives null and equals then throws.
		title = getIntent().getStringExtra("title");
		if (title.equals(getResources().getString(R.string.antitheft_control_lock))) {
			mode = 2;
		} else if (title.equals(getResources().getString(R.string.antitheft_control_find))) {
			mode = 4;
		} else if (title.equals(getResources().getString(R.string.antitheft_control_located))) {
			mode = 3;
		} else if (title.equals(getResources().getString(R.string.antitheft_control_deleted))) {
			mode = 1;
		}
		// Runs only after mode is chosen from the title, so the labels match the command sent.
		applyMode();
		smsManager = SmsManager.getDefault();
	}
}
