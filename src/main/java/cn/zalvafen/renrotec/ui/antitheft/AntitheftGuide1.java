/*
 * First step of the anti-theft setup wizard: the user types a new password twice. On confirm the
 * password is checked, stored through AntitheftConfig, and the wizard moves to AntitheftGuide2
 * while this screen finishes.
 */
package cn.zalvafen.renrotec.ui.antitheft;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.AntitheftConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;

/**
 * 防盗设置向导1
 */
public class AntitheftGuide1 extends Activity implements View.OnClickListener {
	private Button confirmButton;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private AntitheftConfig antitheftConfig;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_confirm:
			String newPassword = newPasswordEdit.getText().toString();
			String confirmPassword = confirmPasswordEdit.getText().toString();
			// Rules apply in order: fewer than 4 characters, then a mismatch with the
			// confirmation. Example: "123" fails length, "12345" against "12346" fails match, and
			// "12345" twice passes. An empty field falls under the length rule.
			if (newPassword == null) {
				Toast.makeText(AntitheftGuide1.this, R.string.antitheftsettingguidehint7, Toast.LENGTH_SHORT).show();
			} else if (newPassword.length() < 4) {
				Toast.makeText(AntitheftGuide1.this, R.string.antitheftsettingguidehint8, Toast.LENGTH_SHORT).show();
			} else if (!newPassword.equals(confirmPassword)) {
				Toast.makeText(AntitheftGuide1.this, R.string.antitheftsettingguidehint6, Toast.LENGTH_SHORT).show();
			} else {
				Intent it = new Intent(AntitheftGuide1.this, AntitheftGuide2.class);
				// 将密码存入配置中
				antitheftConfig.setPassword(newPassword);
				startActivity(it);
				// Finishing removes this step from the back stack, so pressing back on the next
				// step does not return here.
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_guide1);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		newPasswordEdit = (EditText) findViewById(R.id.pf_new_psw);
		confirmPasswordEdit = (EditText) findViewById(R.id.pf_corfirm_psw);
		confirmButton.setOnClickListener(this);
		antitheftConfig = ConfigManager.createAntitheftConfiguration(this);
	}
}
