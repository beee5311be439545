/*
 * Lets the user pick messages, adds their senders to the whitelist, and then closes. The adapter
 * holds the selection, and onClick turns each selected message into a whitelist record with
 * contact name and area before showing a success toast.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

import renrotec.BlacklistRepository;
import renrotec.PhoneAreaResolver;
import renrotec.SmsHelper2;
import renrotec.SmsListAdapter;

/**
 * 短信骚扰白名单设置界面
 */
public class HarassSmsWhiteListActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView smsListView;
	private TitleBar titleBar;
	private ButtonAll commitButton;
	private SmsListAdapter smsAdapter;
	private BlacklistRepository whiteListManager;
	private PhoneAreaResolver nameLookup;
	
	private void initViews() {
		smsListView = (ListView) findViewById(R.id.sms_list);
		List<PandoraDetail> smsList = SmsHelper2.getInstance(this).loadSmsList(
				false);
		smsAdapter = new SmsListAdapter(this, R.layout.te_listitem_phonemanager_sms_list, smsList, true);
		smsListView.setAdapter(smsAdapter);

		commitButton = (ButtonAll) findViewById(R.id.btn_sms_white_commit);
		commitButton.setTitle(getResources().getString(R.string.white_commit_label));
		commitButton.setOnClickListener(this);

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new SmsWhiteListCloseListener(this));
	}

	/** 有选择的情况下，把选中短信的号码加入白名单并提示成功，否则直接finish */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_bar_back:
			finish();
			break;
		case R.id.btn_sms_white_commit:
			List<PandoraDetail> items = smsAdapter.selectedSms;//被选中的短信数组
			if (items.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// One record is made per message, so a sender with several selected messages is
				// passed to addWhitelistEntry once for each.
				for (PandoraDetail item : items) {
					PandoraSubRecord record = new PandoraSubRecord();
					record.phoneNumber = item.getAddress();
					record.contactName = item.getContactName();
					//得到短信来源地
					record.attribution = nameLookup.getAreaName(record.phoneNumber);
					whiteListManager.addWhitelistEntry(record);
				}
				Toast.makeText(getApplicationContext(), R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
				// Both branches finish the screen, so it closes whether or not anything was added.
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	/** 初始化 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_sms_white);
		
		// The stores are fetched before initViews because onClick relies on them once the list and
		// commit button are live.
		whiteListManager = BlacklistRepository.getInstance(this);
		nameLookup = PhoneAreaResolver.getInstance(this);

		initViews();
	}

}
