/*
 * Lets the user pick contacts and put them on the blacklist with both calls and messages blocked.
 * On commit, onClick stores the selection in contacts, checks each number against the whitelist
 * and collects the hits in whiteListedContacts. It then shows the import prompt, preceded by a
 * whitelist-conflict prompt when any hit exists. addContactsToBlackList and
 * removeSelectedFromWhiteList read those two fields, so they can run only after that commit
 * branch. For each blacklisted number, matching call and SMS history is first marked with status 1
 * and saved, then the number's conversation and call log entries are deleted.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraConfig;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.MyLetterListView;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class HarassConstantBlackListActivity extends BaseActivity implements View.OnClickListener {

	ListView contactListView;
	TextView overlayText;
	private MyLetterListView letterListView;
	private TitleBar titleBar;
	private renrotec.CallLogHelper callLogManager;
	renrotec.PhoneAreaResolver areaResolver;
	renrotec.BlacklistManager blackListManager; // 黑名单
	private renrotec.BlacklistRepository whiteListManager;
	private renrotec.ContactAdapter contactAdapter;
	private ButtonAll commitButton;

	private List<PandoraConfig> whiteListedContacts;
	private renrotec.SmsHelper smsRecordStore; // 短信
	private renrotec.CallHistoryManager callRecordStore; // 电话

	BlackListOverlayHider loader;
	Handler handler;
	DialogFactory dialogFactory = null;

	private renrotec.SmsHelper2 smsInbox;
	/**
	 * Set from the adapter's selection in onClick; null until commit has been pressed once.
	 */
	List<PandoraConfig> contacts;

	private void initViews() {
		contactListView = (ListView) findViewById(R.id.contact_list);
		List<PandoraConfig> contactList = renrotec.ContactManager2.getInstance(this)
				.getContactsExcluding(true);
		contactAdapter = new renrotec.ContactAdapter(this, R.layout.te_listitem_phonemanager_contact_list, contactList, true);
		contactListView.setAdapter(contactAdapter);

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView.setOnTouchingLetterChangedListener(new BlackListLetterListener(this));

		overlayText = (TextView) findViewById(R.id.tv_overlay);
		overlayText.setVisibility(View.INVISIBLE);

		commitButton = (ButtonAll) findViewById(R.id.btn_contact_black_commit);
		commitButton.setOnClickListener(this);
		commitButton.setTitle(getResources().getString(R.string.black_commit_label));

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new ConstantBlackListCloseListener(this));
	}

	/**
	 * whiteListedContacts holds only the picked contacts that onClick found on the whitelist. Entries
	 * are deleted by number (getNumber).
	 */
	final void removeSelectedFromWhiteList() {
		// whiteListedContacts and whiteListManager are both assigned in onClick's commit branch,
		// so calling this earlier fails on null.
		for (PandoraConfig contact : whiteListedContacts) {
			whiteListManager.deleteWhitelistEntry(contact.getNumber());
		}
	}

	/**
	 * Id 0 builds the whitelist-conflict prompt and id 1 the import prompt, each with one listener
	 * on both buttons. Any other id builds nothing and returns whatever dialogFactory last held,
	 * which is null before the first build.
	 */
	protected DialogFactory createDialog(int id) {
		switch (id) {
		case 0:
			dialogFactory = new DialogFactory(this, getString(R.string.prompt), getString(R.string.add_besides_white));
			dialogFactory.setButtonOnClickListener(R.id.btn_left, whiteListListener);
			dialogFactory.setButtonOnClickListener(R.id.btn_middle, whiteListListener);
			break;

		case 1:
			dialogFactory = new DialogFactory(this, getString(R.string.prompt), getString(R.string.auto_import_all_record_old));
			dialogFactory.setButtonOnClickListener(R.id.btn_left, importListener);
			dialogFactory.setButtonOnClickListener(R.id.btn_middle, importListener);
			break;
		}
		return dialogFactory;
	}

	/**
	 * Both listeners are created during construction with this activity, before onCreate runs.
	 */
	public View.OnClickListener importListener = new ConstantBlackListClickListener(this);
	public View.OnClickListener whiteListListener = new ConstantBlackListClickListener2(this);

	public void addContactsToBlackList() {
		for (PandoraConfig contact : contacts) {
			TaggedRecord item = new TaggedRecord();

			item.contactName = contact.getName();
			item.phoneNumber = contact.getNumber();
			// 3 is the value HarassEnterBlackActivity stores when both its message and call boxes
			// are checked.
			item.blockedType = 3;
			item.attribution = areaResolver.getAreaName(item.phoneNumber);
			blackListManager.addBlacklistEntry(item);
			// markHistoryBlocked reads history through the same callLogManager and
			// smsInbox that the next two lines delete from, so it has to run first.
			markHistoryBlocked(contact.getNumber());

			smsInbox.deleteConversation(contact.getNumber());
			callLogManager.deleteCallsByNumber(contact.getNumber());
		}
	}

	/**
	 * Fetches the number's call and SMS history, sets status to 1 on each record and saves it back
	 * through the matching record store; with no history both loops do nothing.
	 */
	public void markHistoryBlocked(String phoneNumber) {
		List<CallHistory> callLogs = callLogManager.getCallHistoryByNumber(phoneNumber);
		List<SmsHistory> smsHistorys = smsInbox.getSmsHistory(phoneNumber);

		for (SmsHistory item : smsHistorys) {
			item.status = 1;
			smsRecordStore.saveSms(item);
		}
		for (CallHistory item : callLogs) {
			item.status = 1;
			callRecordStore.saveHistory(item);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_contact_black_commit:
			contacts = contactAdapter.selectedContacts;
			if (contacts.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
				return;
			}

			int count = 0;
			// The repository is fetched here rather than in onCreate, so
			// removeSelectedFromWhiteList works only after this line has run.
			whiteListManager = renrotec.BlacklistRepository.getInstance(this);
			whiteListedContacts = new ArrayList<PandoraConfig>();

			for (PandoraConfig contact : contacts) {
				// A non-null entry means the number is already whitelisted. For example, picking
				// three contacts of which one is whitelisted leaves count at 1 and one contact in
				// whiteListedContacts.
				PandoraSubRecord white = whiteListManager.getWhitelistEntry(contact.getNumber());
				if (white != null) {
					count++;
					whiteListedContacts.add(contact);
				}
			}

			// count always equals whiteListedContacts.size(). When it is non-zero, both dialogs are
			// shown together, and the import prompt is opened second.
			if (count == 0)
				createDialog(1).show();
			else {
				createDialog(0).show();
				createDialog(1).show();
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
		setContentView(R.layout.te_activity_contact_black);
		// Every store is fetched before initViews, and addContactsToBlackList and
		// markHistoryBlocked use them through these fields.
		callLogManager = renrotec.CallLogHelper.getInstance(this);
		blackListManager = renrotec.BlacklistManager.getInstance(this);
		smsRecordStore = renrotec.SmsHelper.getInstance(this);
		callRecordStore = renrotec.CallHistoryManager.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		smsInbox = renrotec.SmsHelper2.getInstance(this);
		handler = new Handler();
		loader = new BlackListOverlayHider(this);
		initViews();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Delegates so that the framework's dialog ids map to the same two prompts.
		return createDialog(id);
	}
}
