/*
 * Third wizard step: shows the name already stored in AntitheftConfig and saves the edited name on
 * confirm, then moves to AntitheftGuide4. Cancel goes back to AntitheftGuide2, and either move
 * finishes this screen.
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
 * 防盗设置向导3
 */
public class AntitheftGuide3 extends Activity implements View.OnClickListener {
	private EditText nameEdit;
	private Button confirmButton;
	private Button cancelButton;
	private AntitheftConfig antitheftConfig;

	@Override
	public void onClick(View v) {
		// The intent is shared by both buttons, and each branch gives it its target.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_cancel:
			intent.setClass(AntitheftGuide3.this, AntitheftGuide2.class);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_confirm:
			// Any text, including an empty string, is accepted and saved as the name.
			String name = nameEdit.getText().toString();
			if (name == null) {
				Toast.makeText(AntitheftGuide3.this, R.string.antitheftsettingguidecontent3r1, Toast.LENGTH_SHORT)
						.show();
			} else {
				intent.setClass(AntitheftGuide3.this, AntitheftGuide4.class);
				antitheftConfig.setName(name);
				startActivity(intent);
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_layout_antitheft_guide3);
		nameEdit = (EditText) findViewById(R.id.pf_name);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		antitheftConfig = ConfigManager.createAntitheftConfiguration(this);
		// Prefills the field with the stored name, so confirming without edits saves the same
		// value again.
		nameEdit.setText(antitheftConfig.getName());
	}
}
