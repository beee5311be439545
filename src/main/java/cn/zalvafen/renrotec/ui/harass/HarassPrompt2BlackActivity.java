package cn.zalvafen.renrotec.ui.harass;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.DialogFactory;

import org.json.JSONException;

public class HarassPrompt2BlackActivity extends BaseActivity implements View.OnClickListener {
	String number;

	renrotec.RecordStore remarkManager;

	// source of "prompt to save remark" dialog
	private RadioGroup radioGroup;
	private RadioButton radioOne;
	private RadioButton radioTwo;
	private RadioButton radioThree;
	private RadioButton radioFour;
	CheckBox addToBlackCheck;

	private renrotec.PhoneAreaResolver areaResolver;
	private renrotec.BlacklistManager blackListDao;
	renrotec.BlacklistRepository whiteManager;


	private void initManagers() {
		remarkManager = renrotec.RecordStore.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		blackListDao = renrotec.BlacklistManager.getInstance(this);
		whiteManager = renrotec.BlacklistRepository.getInstance(this);
	}

	/**
	 * 添加到黑名单
	 */
	final void addToBlackList(String number) {

		// 获取要添加的号码的model
		TaggedRecord entry = blackListDao.getBlacklistEntry(number);

		// An existing entry is updated to blocked type 3 rather than inserted again, so a number never
		// gets two blacklist rows from this path. Only a positive result shows a toast; 0 or below
		// stays silent.
		long result = 0;
		// 该条目无记录，新另存model，并添加进blackList数据库
		if (entry == null) {
			TaggedRecord model = new TaggedRecord();
			model.phoneNumber = number;
			model.attribution = areaResolver.getAreaName(number);
			model.blockedType = 3;

			result = blackListDao.addBlacklistEntry(model);
		} else {
			entry.blockedType = 3;
			result = blackListDao.updateBlacklistEntry(entry);
		}

		// 提示用户添加成功
		if (result > 0) {
			Toast.makeText(getApplicationContext(), R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 保存备注
	 */
	private void saveRemark(String number, int remarkIndex) {

		// save remark local
		PandoraCounter model = remarkManager.findByNumber(number);
		// If the number has a record whose remarkType already equals remarkIndex, the method
		// returns early: nothing is written and no toast is shown. synced is set to 0 only for a
		// new record; an update keeps the stored value.
		long result = 0;

		if (model == null) {
			model = new PandoraCounter();
			model.number = number;
			model.remarkType = remarkIndex;
			model.synced = 0;
			result = remarkManager.insert(model);
		} else if (model.remarkType == remarkIndex) {
			// the same remark, neednt update; just return
			return;
		} else {
			model.number = number;
			model.remarkType = remarkIndex;
			result = remarkManager.update(model);
		}

		if (result > 0) {
			Toast.makeText(this, R.string.number_remark_success, Toast.LENGTH_SHORT).show();
		}

	}

	private void initViews() {
		findViewById(R.id.btn_ok).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		TextView remarkTitle = (TextView) findViewById(R.id.tv_remark_title);
		String title = getString(R.string.remark) + "<font color='#F27935'>" + number + "</font>" + getString(R.string.to);
		remarkTitle.setText(Html.fromHtml(title));

		radioGroup = (RadioGroup) findViewById(R.id.rg);
		radioOne = (RadioButton) findViewById(R.id.rb1);
		radioTwo = (RadioButton) findViewById(R.id.rb2);
		radioThree = (RadioButton) findViewById(R.id.rb3);
		radioFour = (RadioButton) findViewById(R.id.rb4);
		addToBlackCheck = (CheckBox) findViewById(R.id.cb_add_2_black_list);

		// This labelled block lets a number with no saved remark break out before the switch,
		// which leaves every radio button and the checkbox unchanged.
		switch_select: {
			/*
			 * 读取当前用户对该号码已选的备注。如果当前用户曾经保存过该号码的备注，则选择之前保存的备注； 如果没有保存过记录，则不选任何备注项
			 */
			PandoraCounter model = remarkManager.findByNumber(number);
			if (model == null)
				break switch_select;

			// These four values must stay in step with the tag mapping in onClick. Values 2 and 3
			// also tick the blacklist box; 10 and 14 untick it.
			switch (model.remarkType) {
			case 2:
				radioOne.setChecked(true);
				addToBlackCheck.setChecked(true);
				break;

			case 3:
				radioTwo.setChecked(true);
				addToBlackCheck.setChecked(true);
				break;

			case 10:
				radioThree.setChecked(true);
				addToBlackCheck.setChecked(false);
				break;

			case 14:
				radioFour.setChecked(true);
				addToBlackCheck.setChecked(false);
				break;

			// Any other stored value leaves all radio buttons unselected.
			default:
				break;
			}
		}

		radioGroup.setOnCheckedChangeListener(new PromptRadioListener(this));
	}

	/**
	 * A JSONException while sending is only logged. The user sees no message, and
	 * RemarkSuccessCallback is not involved.
	 */
	private void reportRemark(String number, int tag) {

		renrotec.QueryRequest request = new renrotec.QueryRequest(number, tag, null);

		try {
			// report spam
			renrotec.CloudService.getInstance(this).reportSpam(this, request, new RemarkSuccessCallback(this, number));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// save the remark
		case R.id.btn_ok:

			// 备注标签
			int tag = -1;

			// tag stays -1 when no radio button is checked. In that case nothing is saved or
			// reported, but the blacklist step below still runs.
			switch (this.radioGroup.getCheckedRadioButtonId()) {
			case R.id.rb1:
				tag = 2;
				break;

			case R.id.rb2:
				tag = 3;
				break;

			case R.id.rb3:
				tag = 10;
				break;

			case R.id.rb4:
				tag = 14;
				break;
			}

			// 备注
			if( tag > 0) {
				// The remark is saved locally before the report is sent, so a failed report does
				// not undo the local save.
				saveRemark(number, tag);
				// 同步到云服务器
				reportRemark(number, tag);
			}

			
			// 处理加入黑名单
			if (this.addToBlackCheck.isChecked()) {
				// A number that getWhitelistEntry finds in whiteManager is not added directly. The
				// left button hands the decision to Prompt2BlackSaveListener.
				if (whiteManager.getWhitelistEntry(number) != null) {
					final DialogFactory alertDialog = new DialogFactory(this, getString(R.string.prompt), getString(R.string.already_exsit_in_white));
					alertDialog.setButtonOnClickListener(R.id.btn_left, new Prompt2BlackSaveListener(this));
					alertDialog.setButtonOnClickListener(R.id.btn_middle, new Prompt2BlackDismissListener(this, alertDialog));
					alertDialog.show();
					return;
				} else // 白名单没有，正常添加到黑名单
				{
					addToBlackList(number);
				}
			}

			finish();

			break;

		case R.id.btn_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// requestWindowFeature has to run before any content is set, so it comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_harass_prompt_2_black);

		// number is null when the caller omits the "number" extra.
		number = getIntent().getStringExtra("number");

		initManagers();
		initViews();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		number = null;
	}

}
