/*
 * Lets the user pick messages and move their senders to the blacklist. The commit button checks
 * each selected sender against the whitelist, keeps the matches in conflictingSms, and opens one
 * or two confirmation dialogs whose buttons go to listener classes. removeFromWhiteList and
 * addSmsToBlackList work on the lists that onClick stored, so they only have data after a nonempty
 * commit. Adding a sender writes a type 3 blacklist entry, marks that number's stored messages and
 * calls with status 1, and deletes its conversation and call log.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallHistoryManager;
import renrotec.CallLogHelper;
import renrotec.PhoneAreaResolver;
import renrotec.SmsHelper;
import renrotec.SmsHelper2;
import renrotec.SmsListAdapter;

/**
 * 短信骚扰黑名单设置界面
 */
public class HarassSmsBlackListActivity extends BaseActivity implements View.OnClickListener {
	
	private ListView smsListView;
	private TitleBar titleBar;
	private ButtonAll commitButton;
	private BlacklistRepository whiteListManager;
	private SmsListAdapter smsAdapter;
	SmsHelper2 smsInbox;
	private SmsHelper smsHistoryStore;
	private CallLogHelper callLogManager;
	BlacklistManager blackListManager;
	PhoneAreaResolver nameLookup;
	private CallHistoryManager callHistoryStore;
	/**
	 * Set by onClick from the adapter's selection and read later by addSmsToBlackList.
	 */
	List<PandoraDetail> selectedSms;
	/**
	 * Null until the first nonempty commit; it then holds only the selected messages whose sender
	 * is already whitelisted.
	 */
	private List<PandoraDetail> conflictingSms;
	
	private void initViews() {
		smsListView = (ListView) findViewById(R.id.sms_list);
		List<PandoraDetail> smsList = SmsHelper2.getInstance(this).loadSmsList(
				false);
		smsAdapter = new SmsListAdapter(this, R.layout.te_listitem_phonemanager_sms_list, smsList, true);
		smsListView.setAdapter(smsAdapter);

		commitButton = (ButtonAll) findViewById(R.id.btn_sms_black_commit);
		commitButton.setTitle(getResources().getString(R.string.black_commit_label));
		commitButton.setOnClickListener(this);

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new SmsBlackListCloseListener(this));
	}
	/** 从白名单里清除指定元素 */
	final void removeFromWhiteList() {
		// Must run after a nonempty commit in onClick, which assigns both whiteListManager and
		// conflictingSms; both are null until then.
		for (PandoraDetail sms : conflictingSms) {
			whiteListManager.deleteWhitelistEntry(sms.getAddress());
		}
	}
	
	//定义了一个对话框
	DialogFactory dialog = null;
	/**
	 * Ids 0 and 1 each build a fresh dialog whose left and middle buttons share one listener; any
	 * other id returns the previous dialog unchanged, or null if none was built.
	 */
	protected DialogFactory buildDialog(int id) {
		switch (id) {
		case 0:
			dialog = new DialogFactory(this, getString(R.string.prompt),
					getString(R.string.add_besides_white));
			dialog.setButtonOnClickListener(R.id.btn_left, addBesidesWhiteListener);
			dialog.setButtonOnClickListener(R.id.btn_middle, addBesidesWhiteListener);
			break;
		case 1:
			dialog = new DialogFactory(this, getString(R.string.prompt),
					getString(R.string.auto_import_all_record_old));
			dialog.setButtonOnClickListener(R.id.btn_left, autoImportListener);
			dialog.setButtonOnClickListener(R.id.btn_middle, autoImportListener);
			break;
		}
		return dialog;
	}
	
	/**
	 * Both listeners are created with the instance and given this activity, so the dialog buttons
	 * can call back into it.
	 */
	public View.OnClickListener addBesidesWhiteListener = new SmsBlackListBottomClickListener(this);
	
	public View.OnClickListener autoImportListener = new SmsBlackListButtonListener(this);
	
	/**
	 * 功能：添加短信到黑名单中
	 * 逻辑：
	 * 	遍历选中的短信列表
	 * 		以短信号码和名称生成黑名单记录并保存
	 * 		更新该号码相关的短信和来电记录状态
	 * 		删除所有相关的短信和来电记录
	 */
	public void addSmsToBlackList() {
		// One entry is made per selected message, so a sender with several selected messages is
		// passed to addBlacklistEntry once for each.
		for (PandoraDetail item : selectedSms) {
			TaggedRecord record = new TaggedRecord();
			record.phoneNumber = item.getAddress();
			record.contactName = item.getContactName();
			// Same blocked type 3 as the entries added from the report screen.
			record.blockedType = 3;
			record.attribution = nameLookup.getAreaName(record.phoneNumber);
			blackListManager.addBlacklistEntry(record);
			// Histories are marked before the conversation and call log are deleted, so the stored
			// copies come from the rows that are then removed.
			blockHistoryOfNumber(item.getAddress());
			smsInbox.deleteConversation(item.getAddress());
			callLogManager.deleteCallsByNumber(item.getAddress());
			if (!TextUtils.isEmpty(item.getTag())) {
				smsInbox.deleteConversation(item.getAddress());
			}
		}
	}
	/** 更新指定号码来电和短信记录的状态 */
	public void blockHistoryOfNumber(String number) {
		List<CallHistory> calls = callLogManager.getCallHistoryByNumber(number);//通过号码取得来电历史
		List<SmsHistory> sms = smsInbox.getSmsHistory(number);//通过号码取得短信历史
		for (SmsHistory info : sms) {
			info.status = 1;
			smsHistoryStore.saveSms(info);
		}
		for (CallHistory call : calls) {
			call.status = 1;
			callHistoryStore.saveHistory(call);
		}
	}
	
	/** 提交选中的短信，根据白名单中是否已有这些号码弹出不同的对话框 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sms_black_commit:
			selectedSms = smsAdapter.selectedSms;//获取被选中的短信列表
			// With nothing selected the screen shows a failure toast and closes without opening
			// any dialog.
			if (selectedSms.size() == 0) {//没有选择短信时
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
			} else {
				// The whitelist store is fetched here rather than in onCreate, so whiteListManager
				// stays null until the first nonempty commit.
				whiteListManager = BlacklistRepository.getInstance(this);
				int conflictingItems = 0;
				conflictingSms = new ArrayList<PandoraDetail>();
				for (PandoraDetail info : selectedSms) {
					//查看号码是否已在白名单中
					if (whiteListManager.getWhitelistEntry(info.getAddress()) != null) {
						conflictingItems++;
						conflictingSms.add(info);
					}
				}
				// conflictingItems always equals conflictingSms.size(); with no conflicts only the
				// auto import prompt appears, otherwise the add-besides prompt is shown and then
				// the auto import prompt as well.
				if (conflictingItems == 0) {
					buildDialog(DIALOG_AUTO_IMPORT).show();				
				} else {
					buildDialog(DIALOG_ADD_BESIDES).show();
					buildDialog(DIALOG_AUTO_IMPORT).show();
				}
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_sms_black);
		
		smsInbox = SmsHelper2.getInstance(this);
		blackListManager = BlacklistManager.getInstance(this);
		smsHistoryStore = SmsHelper.getInstance(this);
		nameLookup = PhoneAreaResolver.getInstance(this);
		callLogManager = CallLogHelper.getInstance(this);
		callHistoryStore = CallHistoryManager.getInstance(this);

		initViews();
	}

	private final static int DIALOG_ADD_BESIDES = 0;
	private final static int DIALOG_AUTO_IMPORT = 1;

	/**
	 * onCreateDialog delegates here, so a dialog opened through showDialog is built the same way
	 * as one shown directly.
	 */
	protected Dialog onCreateDialog(int id) {
		return buildDialog(id);
	}
	
}
