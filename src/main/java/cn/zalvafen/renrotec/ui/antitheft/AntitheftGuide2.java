/*
 * Second wizard step: collects the protection mobile number, typed or picked from
 * ContactsActivity. On confirm it validates the number, saves it to AntitheftConfig and moves to
 * AntitheftGuide3. Cancel goes back to AntitheftGuide1, and either move finishes this screen.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;
import cn.zalvafen.renrotec.ui.cloudanalysis.ContactsActivity;

import renrotec.PhoneNumberValidator;

/**
 * 防盗设置向导2
 */
public class AntitheftGuide2 extends Activity implements View.OnClickListener {
	private EditText mobileEdit;
	private Button confirmButton;
	private Button cancelButton;
	private ImageView contactImage;
	private AntitheftConfig antitheftConfig;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 10 matches the contact picker started in onClick. The chosen number arrives
		// in the "number" extra and replaces the field's text, for any result that carries data
		// whatever its result code.
		if (requestCode == 10 && data != null) {
			mobileEdit.setText(data.getStringExtra("number"));
		}
	}

	@Override
	public void onClick(View v) {
		// One intent is shared by the cancel and confirm branches, and each branch sets its own
		// target class.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_cancel:
			intent.setClass(AntitheftGuide2.this, AntitheftGuide1.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_confirm:
			String mobileNumber = mobileEdit.getText().toString();
			// An empty number and an invalid one show different toasts. The number is not trimmed,
			// so spaces reach the validator and the saved config exactly as typed.
			if (mobileNumber.isEmpty()) {
				Toast.makeText(AntitheftGuide2.this, R.string.antitheftsettingguidecontent3j, Toast.LENGTH_SHORT)
						.show();
			} else if (!PhoneNumberValidator.isMobileNumber(mobileNumber)) {
				Toast.makeText(AntitheftGuide2.this, R.string.antitheftsettingguidecontent3i, Toast.LENGTH_SHORT)
						.show();
			} else {
				intent.setClass(AntitheftGuide2.this, AntitheftGuide3.class);
				// 将手机号存入配置中
				antitheftConfig.setMobileNumber(mobileNumber);
				startActivity(intent);
				finish();
			}
			break;
		case R.id.tv_pf_mobile_contact:
			Intent it = new Intent(getApplicationContext(), ContactsActivity.class);
			it.putExtra("isAntitheft", true);
			// The picker is started for a result and this step is not finished, so it stays open
			// to receive the number.
			startActivityForResult(it, 10);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_guide2);
		mobileEdit = (EditText) findViewById(R.id.pf_mobile);
		contactImage = (ImageView) findViewById(R.id.tv_pf_mobile_contact);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		antitheftConfig = ConfigManager.createAntitheftConfiguration(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		contactImage.setOnClickListener(this);
	}
}
