/*
 * A form for adding a number to the whitelist or editing the record passed in the "data" extra, in
 * which case the fields are prefilled and the button reads as an update. On commit, onClick first
 * looks the typed number up in the blacklist; a hit shows a prompt and stops, while a miss adds or
 * updates. Both paths accept only an all-digit number and resolve its area before saving.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

public class HarassEnterWhiteActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText nameEdit;
	private TitleBar titleBar;
	private renrotec.BlacklistRepository whiteListManager;
	private ButtonAll commitButton;
	PandoraSubRecord whiteRecord;
	renrotec.BlacklistManager blackListManager; // 黑名单管理
	String phoneNumber;
	private static String phonePattern = "[0-9]+";
	private renrotec.PhoneAreaResolver areaResolver;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new EnterWhiteCloseListener(this));

		commitButton = (ButtonAll) findViewById(R.id.btn_white_commit);
		commitButton.setOnClickListener(this);
		commitButton.setTitle(getResources().getString(R.string.add_white_commit_label));

		phoneEdit = (EditText) findViewById(R.id.phone_number);
		nameEdit = (EditText) findViewById(R.id.contact_name);

		// Any non-null record switches the screen to edit mode; unlike the blacklist form there is
		// no id check.
		whiteRecord = (PandoraSubRecord) getIntent().getSerializableExtra("data");
		if (whiteRecord != null) {
			phoneEdit.setText(whiteRecord.phoneNumber);
			nameEdit.setText(whiteRecord.contactName);
			commitButton.setTitle(getResources().getString(R.string.update_commit_label));
		}
	}

	/**
	 * Overwrites whiteRecord's fields in place and saves it; the screen closes only after a valid
	 * number.
	 */
	final void updateWhiteRecord() {
		String phone = phoneEdit.getText().toString();
		if (phone == null || "".equals(phone) || !phone.matches(phonePattern)) {
			Toast.makeText(getApplicationContext(), R.string.check_intercept_phone_number, Toast.LENGTH_SHORT).show();
			return;
		}
		whiteRecord.phoneNumber = phone;
		whiteRecord.contactName = nameEdit.getText().toString();
		whiteRecord.attribution = areaResolver.getAreaName(whiteRecord.phoneNumber);
		whiteListManager.updateWhitelistEntry(whiteRecord);
		Toast.makeText(getApplicationContext(), R.string.update_success, Toast.LENGTH_SHORT).show();
		finish();
	}

	final void addWhiteRecord() {
		PandoraSubRecord record = new PandoraSubRecord();
		String phone = phoneEdit.getText().toString();
		if (phone == null || "".equals(phone) || !phone.matches(phonePattern)) {
			Toast.makeText(getApplicationContext(), R.string.check_intercept_phone_number, Toast.LENGTH_SHORT).show();
			return;
		}
		record.phoneNumber = phone;
		record.contactName = nameEdit.getText().toString();
		record.attribution = areaResolver.getAreaName(record.phoneNumber);
		// Above 0 the entry was added and the screen closes; 0 means the number is already
		// whitelisted and the screen stays open; a negative result shows nothing and also keeps it
		// open.
		long id = whiteListManager.addWhitelistEntry(record);
		if (id > 0) {
			Toast.makeText(getApplicationContext(), R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
			finish();
		}
		if (id == 0)
			Toast.makeText(getApplicationContext(), R.string.already_exists_in_whitelist, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		// phoneNumber is stored for the blacklist lookup, but addWhiteRecord and updateWhiteRecord
		// read the text box again themselves.
		phoneNumber = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.btn_white_commit:
			blackListManager = renrotec.BlacklistManager.getInstance(this);
			// The check runs on the raw text before any digit check, so an invalid number is still
			// looked up.
			TaggedRecord r = blackListManager.getBlacklistEntry(phoneNumber);
			if (r != null) {
				DialogFactory dialogFactory = new DialogFactory(this, getString(R.string.prompt),
						getString(R.string.already_exsit_in_black));
				dialogFactory.setButtonOnClickListener(R.id.btn_left, new EnterWhiteSaveListener(this));
				dialogFactory.setButtonOnClickListener(R.id.btn_middle, new EnterWhiteDismissListener(this,
						dialogFactory));
				dialogFactory.show();
				break;
			}

			// The choice depends only on whether a record came in the intent.
			if (whiteRecord == null) {
				addWhiteRecord();
			} else {
				updateWhiteRecord();
			}

			break;

		case R.id.btn_title_bar_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_enter_white);
		// initViews runs before these managers are set; it uses neither, but the add and update
		// paths need both.
		initViews();
		whiteListManager = renrotec.BlacklistRepository.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
	}
}
