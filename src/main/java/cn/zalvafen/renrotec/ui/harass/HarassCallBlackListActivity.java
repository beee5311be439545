/*
 * Lets the user pick numbers from the phone's call log and add them to the blacklist. onClick on
 * the commit button takes the selection from the adapter and looks each number up in the
 * repository. It then shows one or two prompt dialogs, whose buttons go to two listener objects.
 * importCallRecords and removePendingFromWhiteList work on the selectedCalls and pendingCalls
 * lists that onClick fills, so they depend on a commit click having run.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.pandora.PandoraInfo;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallHistoryManager;
import renrotec.CallLogHelper;
import renrotec.CallRecordAdapter2;
import renrotec.PhoneAreaResolver;
import renrotec.SmsHelper;
import renrotec.SmsHelper2;

/**
 * This activity is for the Black List of call 
 * add call interception records from phone call history.
 * 
 *
 */
public class HarassCallBlackListActivity
	extends BaseActivity implements View.OnClickListener
{
	private CallRecordAdapter2 adapter;
	
	private CallLogHelper callManager;
	
	private SmsHelper2 smsManager;
	
	private SmsHelper smsDao;
	private CallHistoryManager callDao;
	
	BlacklistManager blackListManager;
	private BlacklistRepository whiteListManager;
	private ListView listView;
	
	PhoneAreaResolver nameResolver;
	
	private ButtonAll commitButton;
	private TitleBar titleBar;
	List<PandoraInfo> selectedCalls;
	private List<PandoraInfo> pendingCalls;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_call_black);
		callManager = CallLogHelper.getInstance(this);
		blackListManager = BlacklistManager.getInstance(this);
		smsManager = SmsHelper2.getInstance(this);
		smsDao = SmsHelper.getInstance(this);
		callDao = CallHistoryManager.getInstance(this);
		nameResolver = PhoneAreaResolver.getInstance(this);
		initViews();
	}

	private void initViews()
	{
		listView = (ListView) this.findViewById(R.id.call_list);
		
		// The call log is read on the UI thread while the screen is created.
		List<PandoraInfo> calls = CallLogHelper.getInstance(this).getContactCallLogs(true);
		adapter = new CallRecordAdapter2(this, R.layout.te_listitem_phonemanager_record_call, calls, true);
		listView.setAdapter(adapter);
		
		titleBar = (TitleBar) findViewById(R.id.tb);
		
		commitButton = (ButtonAll) findViewById(R.id.btn_call_black_commit);
		commitButton.setTitle(getResources().getString(R.string.black_commit_label));
		commitButton.setOnClickListener(this);
		
		titleBar.setLeftButtonShow(new CallBlackListCloseListener(this));
		titleBar.setRightButtonHide();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_black_commit:
			// This takes the adapter's own selection list, not a copy, so later changes to the
			// adapter's selection show through selectedCalls.
			selectedCalls = adapter.selectedRecords;
			if (selectedCalls.size() == 0) {
				// With nothing selected, the screen shows the failure toast and closes without any
				// dialog.
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			
			// whiteListManager is first assigned here, so removePendingFromWhiteList relies on a
			// commit click having happened.
			whiteListManager = BlacklistRepository.getInstance(this);
			int count = 0;
			pendingCalls = new ArrayList<PandoraInfo>();
			// Collects the selections whose number, taken from getNumber, already has a blocked
			// entry.
			for (PandoraInfo info: selectedCalls) {
				if (whiteListManager.getWhitelistEntry(info.getNumber()) != null) {
					count++;
					pendingCalls.add(info);
				}
			}
			
			// count always equals pendingCalls.size(). For example, three selections with one
			// found give count 1 and both dialogs, while none found shows only the import prompt.
			if (count == 0) {
				createDialog(1).show();
				return;
			} else {
				createDialog(0).show();
				// Both dialogs are created fresh and shown; since dialog 1 is created last, the
				// dialog field ends up holding it.
				createDialog(1).show();
				return;
			}
			
		case R.id.btn_title_bar_back:
			finish();
			break;
		
		default:
			break;
		}
	}
	
	/**
	 * Deletes the white-list entries of the selected calls that onClick found on the white list.
	 * pendingCalls must already be set.
	 */
	final void removePendingFromWhiteList() {
		for (PandoraInfo info: pendingCalls) {
			whiteListManager.deleteWhitelistEntry(info.getNumber());
		}
	}
	
	
	DialogFactory dialog = null;
	
	public View.OnClickListener besidesWhiteListener = new CallBlackListBottomClickListener(this);

	
	public View.OnClickListener importAllListener = new CallBlackListButtonListener(this);

	@Override
	protected Dialog onCreateDialog(int id) {
		return createDialog(id);
	}
	
	/**
	 * Builds a new dialog on every call and stores it in the dialog field. An unknown id leaves
	 * the field unchanged and returns its previous value, which may be null.
	 */
	protected DialogFactory createDialog(int id)
	{
		switch (id) {
		case 0:
			dialog = new DialogFactory(
					this, getString(R.string.prompt), getString(R.string.add_besides_white));
			// The left and middle buttons share one listener object.
			dialog.setButtonOnClickListener(R.id.btn_left, besidesWhiteListener);
			dialog.setButtonOnClickListener(R.id.btn_middle, besidesWhiteListener);
			break;
		case 1:
			dialog = new DialogFactory(
					this, getString(R.string.prompt), getString(R.string.auto_import_all_record_old));
			dialog.setButtonOnClickListener(R.id.btn_left, importAllListener);
			dialog.setButtonOnClickListener(R.id.btn_middle, importAllListener);
			break;
		default:
			break;
		}
		return dialog;
	}
	
	public void importCallRecords()
	{
		for (PandoraInfo callCoord : selectedCalls) {
			TaggedRecord item = new TaggedRecord();
			// The name is stored only when the display name differs from the number.
			if (!callCoord.getDisplayName().equals(callCoord.getNumber())) {
				// For example, a record whose display name is just its number, 12345, leaves
				// contactName unset.
				item.contactName = callCoord.getDisplayName();
			}
			item.phoneNumber = callCoord.getNumber();
			// Every imported entry gets blockedType 3 and the area name resolved for its number.
			item.blockedType = 3;
			item.attribution = nameResolver.getAreaName(item.phoneNumber);
			
			blackListManager.addBlacklistEntry(item);
			// The histories are marked before the number's conversation and call records are
			// deleted in the next two lines.
			markHistoryBlocked(callCoord.getNumber());
			smsManager.deleteConversation(callCoord.getNumber());
			callManager.deleteCallsByNumber(callCoord.getNumber());
		}
	}

	public void markHistoryBlocked(String number)
	{
		// Reads use the two helpers obtained in onCreate, while saves go through smsDao and
		// callDao; a number with no history changes nothing.
		List<CallHistory> calls = callManager.getCallHistoryByNumber(number);
		List<SmsHistory> histories = smsManager.getSmsHistory(number);

		for (SmsHistory sms : histories) {
			sms.status = 1;
			smsDao.saveSms(sms);
		}

		for (CallHistory call : calls) {
			call.status = 1;
			callDao.saveHistory(call);
		}
	}
}
