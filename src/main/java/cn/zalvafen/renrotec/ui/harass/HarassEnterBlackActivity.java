/*
 * A form for adding a number to the blacklist or editing an existing entry, with a name field and
 * two boxes choosing whether messages, calls or both are blocked. initViews reads an optional
 * TaggedRecord from the "data" extra: with an id other than -1 it fills the form for editing,
 * otherwise only the number is prefilled and the record is added as new. On commit, onClick first
 * looks the typed number up in the whitelist; a hit shows a prompt and stops there, and only a
 * miss reaches addBlackRecord or updateBlackRecord. After an add attempt that passes validation,
 * an import prompt is shown.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

public class HarassEnterBlackActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText nameEdit;
	private CheckBox blockPhoneBox;
	private CheckBox blockMsgBox;
	private TitleBar titleBar;
	private renrotec.BlacklistManager blackListManager; // 黑名单管理
	private renrotec.PhoneAreaResolver areaResolver;
	renrotec.BlacklistRepository whiteListManager;
	private ButtonAll commitButton;
	TaggedRecord blackRecord;
	String phoneNumber;
	/**
	 * String.matches needs the whole string to be digits: "12345" passes, while "+12345" or "123
	 * 45" fail.
	 */
	private static String phonePattern = "[0-9]+";
	renrotec.SmsHelper smsBlockRecorder;
	renrotec.CallHistoryManager callBlockRecorder;
	renrotec.CallLogHelper callLogManager;
	renrotec.SmsHelper2 smsInbox;
	DialogFactory dialog;
	TaggedRecord newRecord;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setLeftButtonShow(new EnterBlackCloseListener(this));

		commitButton = (ButtonAll) findViewById(R.id.btn_add_black_commit);
		commitButton.setTitle(getResources().getString(R.string.add_black_commit_label));
		commitButton.setArrowGone();
		commitButton.setOnClickListener(this);

		phoneEdit = (EditText) findViewById(R.id.phone_number);
		nameEdit = (EditText) findViewById(R.id.contact_name);

		blockMsgBox = (CheckBox) findViewById(R.id.block_msg);
		blockPhoneBox = (CheckBox) findViewById(R.id.block_phone);

		blackRecord = (TaggedRecord) getIntent().getSerializableExtra("data");
		if (blackRecord != null) {
			phoneEdit.setText(blackRecord.phoneNumber);
			commitButton.setTitle(getResources().getString(R.string.add_black_commit_label));
			// -1 marks a record that is not stored yet; onClick uses the same test to choose add
			// over update.
			if (blackRecord.id != -1) {
				nameEdit.setText(blackRecord.contactName);
				// Type 1 checks only messages, 2 only calls, 3 both; any other value leaves both
				// boxes unchanged.
				switch (blackRecord.blockedType) {
				case 1:
					blockMsgBox.setChecked(true);
					blockPhoneBox.setChecked(false);
					break;
				case 2:
					blockMsgBox.setChecked(false);
					blockPhoneBox.setChecked(true);
					break;
				case 3:
					blockMsgBox.setChecked(true);
					blockPhoneBox.setChecked(true);
					break;
				}
				commitButton.setTitle(getResources().getString(R.string.update_commit_label));
			}
		}
	}

	/**
	 * Edits blackRecord in place, taking the number straight from the text box, and saves it only
	 * when the number is all digits and at least one box is checked; a failed check shows a toast
	 * and leaves the screen open.
	 */
	final void updateBlackRecord() {
		String phone = phoneEdit.getText().toString();
		if (phone == null || "".equals(phone) || !phone.matches(phonePattern)) {
			Toast.makeText(getApplicationContext(), R.string.check_intercept_phone_number, Toast.LENGTH_SHORT).show();
			return;
		}
		blackRecord.phoneNumber = phone;
		blackRecord.contactName = nameEdit.getText().toString();
		blackRecord.attribution = areaResolver.getAreaName(blackRecord.phoneNumber);

		// The mapping is the reverse of the one in initViews, so saving and reopening a record
		// shows the same boxes.
		int flag;
		if (blockMsgBox.isChecked() && blockPhoneBox.isChecked()) { // 同时选中
			flag = 3;
		} else if (blockMsgBox.isChecked()) {
			flag = 1;
		} else if (blockPhoneBox.isChecked()) {
			flag = 2;
		} else {
			Toast.makeText(getApplicationContext(), R.string.check_intercept_content, Toast.LENGTH_SHORT).show();
			return;
		}
		blackRecord.blockedType = flag;
		blackListManager.updateBlacklistEntry(blackRecord);
		Toast.makeText(getApplicationContext(), R.string.update_success, Toast.LENGTH_SHORT).show();
		finish();
	}

	final void addBlackRecord() {
		// A fresh record replaces newRecord before validation, so a rejected attempt still
		// overwrites the field.
		newRecord = new TaggedRecord();
		// Reads the phoneNumber field that onClick sets from the text box on every press, so this
		// must be called from onClick.
		String phone = phoneNumber;
		if (phone == null || "".equals(phone) || !phone.matches(phonePattern)) {
			Toast.makeText(getApplicationContext(), R.string.check_intercept_phone_number, Toast.LENGTH_SHORT).show();
			return;
		}

		newRecord.phoneNumber = phone;
		newRecord.contactName = nameEdit.getText().toString();
		newRecord.attribution = areaResolver.getAreaName(newRecord.phoneNumber);

		int flag;
		if (blockMsgBox.isChecked() && blockPhoneBox.isChecked()) { // 同时选中
			flag = 3;
		} else if (blockMsgBox.isChecked()) {
			flag = 1;
		} else if (blockPhoneBox.isChecked()) {
			flag = 2;
		} else {
			Toast.makeText(getApplicationContext(), R.string.check_intercept_content, Toast.LENGTH_SHORT).show();
			return;
		}
		newRecord.blockedType = flag;
		// A result of 0 means the number is already on the blacklist and above 0 means it was
		// added; a negative result shows no toast, and the import prompt appears in all three
		// cases.
		long id = blackListManager.addBlacklistEntry(newRecord);
		if (id == 0) {
			Toast.makeText(this, R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
		}
		if (id > 0) {
			Toast.makeText(getApplicationContext(), R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
		}
		showAddedDialog();
	}

	/**
	 * Built during construction with this activity; showAddedDialog puts it on both buttons.
	 */
	View.OnClickListener dialogListener = new EnterBlackClickListener(this);

	private void showAddedDialog() {
		dialog = new DialogFactory(this, getString(R.string.prompt), getString(R.string.auto_import_all_record_old));
		dialog.setButtonOnClickListener(R.id.btn_left, dialogListener);
		dialog.setButtonOnClickListener(R.id.btn_middle, dialogListener);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		phoneNumber = phoneEdit.getText().toString();
		switch (v.getId()) {
		case R.id.btn_add_black_commit:
			whiteListManager = renrotec.BlacklistRepository.getInstance(this);
			// The lookup uses the text as typed, before any digit check, so even invalid input is
			// checked against the whitelist first.
			PandoraSubRecord r = whiteListManager.getWhitelistEntry(phoneNumber);
			if (r != null) {
				DialogFactory dialogFactory = new DialogFactory(this, getString(R.string.prompt),
						getString(R.string.already_exsit_in_white));
				dialogFactory.setButtonOnClickListener(R.id.btn_left, new EnterBlackSaveListener(this));
				dialogFactory.setButtonOnClickListener(R.id.btn_middle, new EnterBlackDismissListener(this,
						dialogFactory));
				dialogFactory.show();
				break;
			}

			if (blackRecord == null || blackRecord.id == -1) {
				addBlackRecord();
			} else {
				updateBlackRecord();
			}
			break;
		case R.id.btn_title_bar_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_enter_black);
		initViews();
		// These managers are set after initViews, which uses none of them; onClick and the add and
		// update paths need them.
		blackListManager = renrotec.BlacklistManager.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		smsInbox = renrotec.SmsHelper2.getInstance(this);
		callLogManager = renrotec.CallLogHelper.getInstance(this);
		smsBlockRecorder = renrotec.SmsHelper.getInstance(this);
		callBlockRecorder = renrotec.CallHistoryManager.getInstance(this);
	}

}
