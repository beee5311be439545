/*
 * Shows the list of blocked calls and lets the user mark, expand, blacklist, remark, report and
 * delete entries. Two parallel lists hold the data. callHistories has the stored records, and
 * callItems has the display rows built from them at the same indexes, so one list position selects
 * both. LoadCallsTask refills the lists on each resume. CallHandler refreshes the title, empty
 * view and adapter, and the history manager's listener adds new calls while the fragment is
 * resumed. The dialog listeners and tasks in this package read and replace the package-private
 * fields directly.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.NotificationServiceHelper;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraCounter;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallHistoryManager;
import renrotec.CloudService;
import renrotec.ContactManager2;
import renrotec.PhoneAreaResolver;
import renrotec.PhoneNumberValidator;
import renrotec.QueryRequest;
import renrotec.RecordStore;
import renrotec.SmsHelper;

import org.json.JSONException;

public class HarassCallFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, HarassHistoryCallback {
	/**
	 * The message code that CallHandler's case 0 reacts to by toggling the empty-state layout.
	 */
	private static final int CALL_LIST_UPDATE = 0;
	TextView titleText;
	Context context;
	Context appContext;
	/**
	 * LoadCallsTask replaces this adapter on each load, so callers must use the current field
	 * value and not keep their own reference.
	 */
	CallBlockListAdapter listAdapter = new CallBlockListAdapter(this);
	View remarkDialogView;
	LinearLayout emptyLayout;
	TextView remarkTitle;
	LayoutInflater layoutInflater;
	DialogFactory dialogFactory;
	
	/**
	 * Turns a record's epoch-millisecond time into a 24-hour timestamp that includes seconds, for
	 * the row text.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private ButtonAll callButton;
	
	private View rootView;
	

	BlacklistManager blackListManager;
	BlacklistRepository whiteListManager;
	PhoneAreaResolver areaResolver;
	ContactManager2 contactManager;
	

	private String[] blockReasons;
	RecordStore remarkManager;
	
	/**
	 * Every list refresh from the listeners and tasks goes through this handler, so the title,
	 * empty view and adapter are updated together.
	 */
	Handler uiHandler = new CallHandler(this);

	
	/**
	 * A new number gets a blacklist entry with blocked type 3, and an existing entry is raised to
	 * type 3. The area name is looked up only for new entries. A result above 0 shows the success
	 * toast, 0 shows the already-exists toast, and a negative result shows nothing.
	 */
	void addToBlacklist(String number) {
		long result=1;

	    TaggedRecord record = blackListManager.getBlacklistEntry(number);
		if (record == null) {
			record = new TaggedRecord();
            record.phoneNumber = number;
            record.attribution = areaResolver.getAreaName(number);
            record.blockedType = 3;
			result = blackListManager.addBlacklistEntry(record);
		} else {
			record.blockedType = 3;
			result = blackListManager.updateBlacklistEntry(record);
		}
		
		if (result > 0) {
			Toast.makeText(getActivity(), R.string.add_2_black_success, Toast.LENGTH_SHORT).show();
		}
		
		if (result == 0) {
			Toast.makeText(getActivity(), R.string.already_exists_in_blacklist, Toast.LENGTH_SHORT).show();
		}
		
		
	}


	/**
	 * Stores a local reason code for a number. Input that is not a phone number is ignored. If the
	 * stored reason already equals the new one, nothing is written and no toast appears. New
	 * records start with synced at 0.
	 */
	final void saveNumberRemark(String number, int reason) {
		if (PhoneNumberValidator.isNotPhoneNumber(number)) {
			return;
		}
		
		PandoraCounter report = remarkManager.findByNumber(number);
		long result=1;
		if (report == null) {
			report = new PandoraCounter();
			report.number= number;
			report.remarkType= reason;
			report.synced = 0;
			result = remarkManager.insert(report);
		} else {
			if (report.remarkType == reason) {
				return;
			} else {
				report.number = number;
				report.remarkType = reason;
				result = remarkManager.update(report);
			}
		}
		
		if (result > 0) {
			Toast.makeText(getActivity(), R.string.number_remark_success, Toast.LENGTH_SHORT).show();
		}
		
		
	}
	
	/**
	 * Checks that the number is a phone number, then sends it with its reason code to the cloud
	 * spam report. The reply goes to a CloudRemarkCallback that holds this fragment and the
	 * number. A JSONException while building the request is only printed, and the user sees
	 * nothing.
	 */
	final void reportNumber(String number, int reason) {
		if (PhoneNumberValidator.isNotPhoneNumber(number)) {
			return;
		}
		
		
		QueryRequest request = new QueryRequest(number, reason, null);
		
		try {
			CloudService.getInstance(getActivity()).reportSpam(getActivity(), request, new CloudRemarkCallback(this, number));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	

	/**
	 * Changes only the in-memory display rows from unviewed (0) to viewed (1). The stored records
	 * keep their status, so the next reload takes the status from storage again.
	 */
	private void markAllViewed() {
		for (CallRecordItem item : callItems) {
			if (item.pointType == 0) {
				item.pointType = 1;
			}
		}
	}
	
	/**
	 * Stays null until the first LoadCallsTask finishes its background step, which then assigns a
	 * freshly loaded and sorted list.
	 */
	ArrayList<CallHistory> callHistories;
	CallHistoryManager callHistoryManager;
	CallHistoryDateComparator timeComparator;
	
	/**
	 * Must stay index-aligned with callHistories, because onItemClick uses one position to read
	 * both lists.
	 */
	List<CallRecordItem> callItems = new ArrayList<CallRecordItem>();
	/**
	 * Builds one row per stored record, in the same order, so the two lists stay aligned. When
	 * callHistories is empty, callItems is left as it was; LoadCallsTask sets an empty list in
	 * that case. call.type is used as an index into block_reason_array, so it must be within
	 * that array's length.
	 */
	final void buildItemList() {
		if (callHistories.size() > 0) {
			callItems = new ArrayList<CallRecordItem>();
			
			for (CallHistory call : callHistories) {
				CallRecordItem item = new CallRecordItem(this);
				item.number= call.number;
				item.name = call.name;
				item.time = dateFormat.format(new Date(call.time));
				item.type = this.blockReasons[call.type];
				item.pointType = call.status;
				item.hidden = true;
				callItems.add(item);
			}
		}
	}
	CheckBox addToBlackCheck;
	ListView callListView;
	RadioGroup radioGroup;
	RadioButton radioOne, radioThree, radioTwo,radioFour;
	ProgressBar progressBar;
	/**
	 * rootView must already be inflated, because every view is looked up in it.
	 */
	private void initViews() {
		titleText = (TextView)rootView.findViewById(R.id.tv_title);
		progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.icon);
		callButton = (ButtonAll)rootView.findViewById(R.id.harass_bottom_call);
		progressBar = (ProgressBar)rootView.findViewById(R.id.progress);
		
		callButton.setTitle(getResources().getString(R.string.harass_bottom_call));
	
		callButton.setOnClickListener(this);
		
		callListView = (ListView)rootView.findViewById(R.id.lv_call);
	
		callListView.setOnItemClickListener(this);
	}
	
	
	
	/**
	 * The middle button only closes the dialog. The left button deletes every stored record and
	 * empties the list.
	 */
	public void confirmDeleteAll() {
		DialogFactory dialog = new DialogFactory(getActivity(), R.string.prompt, R.string.confirm_delete_all_call);
        dialog.setButtonOnClickListener(R.id.btn_middle, new DismissClickListener(this, dialog));
		
        dialog.setButtonOnClickListener(R.id.btn_left, new DeleteAllClickListener(this, dialog));
        
        dialog.show();
	}
	
	

	
	/**
	 * Both the record and its row go in at index 0, so the two lists keep matching positions. The
	 * handler message then updates the title count and the empty view.
	 */
	@Override
	public void onCallSaved(CallHistory call) {
		this.callHistories.add(0, call);
		CallRecordItem item = new CallRecordItem(this);
		item.number= call.number;
		item.name = call.name;
		item.time = dateFormat.format(new Date(call.time));
		item.type = this.blockReasons[call.type];
		item.pointType = call.status;
		item.hidden = true;
		callItems.add(0, item);
		listAdapter.notifyDataSetChanged();
		uiHandler.sendEmptyMessage(CALL_LIST_UPDATE);
	}


	@Override
	public void onSmsSaved(SmsHistory call) {
	}

	

	
	
	/**
	 * CallHistory must be Parcelable to travel in the intent. The receiving screen reads the list
	 * from the "call" extra.
	 */
	public void openDeletePage () {
		Intent intent = new Intent(getActivity(), HarassCallDeletePart.class);
		intent.putParcelableArrayListExtra("call", callHistories);
		getActivity().startActivity(intent);
	}
	
	

	
	/**
	 * Loads on a background thread. Runs on every resume and again after onHistoryDeleted.
	 */
	public void reloadCalls() {
		// The string argument is not used by LoadCallsTask.
		new LoadCallsTask(this).execute("");
	}
	
	
	
	@Override
	public void onHistoryDeleted() {
		reloadCalls();
	}


	/**
	 * The bottom call button is the only view handled here, and it opens the report screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.harass_bottom_call:
			Intent intent = new Intent(context, HarassReportCallActivity.class);
			startActivity(intent);
			break;
		}
	}



    private SmsHelper smsHistoryManager;
	/**
	 * The singleton managers and the block reason strings are loaded before initViews. The other
	 * methods and tasks use these fields without null checks.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 appContext = getActivity().getApplicationContext();
		  rootView = inflater.inflate(R.layout.te_activity_harass_call,container,false);
		  
		
		context = getActivity();
		callHistoryManager = CallHistoryManager.getInstance(context);
		timeComparator = new CallHistoryDateComparator(this);
		
		contactManager =ContactManager2.getInstance(context);
		blackListManager = BlacklistManager.getInstance(context);
		whiteListManager = BlacklistRepository.getInstance(context);
        smsHistoryManager = SmsHelper.getInstance(context);
		areaResolver = PhoneAreaResolver.getInstance(context);
		// Indexed by a record's type value to get the reason label shown on its row.
		blockReasons = getResources().getStringArray(R.array.block_reason_array);
		layoutInflater = getActivity().getLayoutInflater();
		
		remarkManager = RecordStore.getInstance(getActivity());
		
		initViews();
		
		return rootView;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The first tap on an unviewed entry marks it as read in both the row and the stored
		// record. The unread SMS and call counts are then recounted so the notification shows
		// current numbers, passed as strings.
		if (this.callItems.get(position).pointType == 0) {
			this.callItems.get(position).pointType = 1;
			CallHistory history = callHistories.get(position);
			history.status = 1;
			callHistoryManager.updateHistory(history);
			int smsCount = smsHistoryManager.getUnreadSms().size();
			int callCount = callHistoryManager.getUnreadHistory().size();
			NotificationServiceHelper.updateNotification(context, "show_notification", 0, smsCount +"", callCount+"");
		}

		// Expand the tapped entry and collapse the rest; tapping an expanded entry collapses all
		if (this.callItems.get(position).hidden) {
			this.callItems.get(position).hidden = false;
			
			for (int i=0; i<this.callItems.size(); i++) {
				if (i == position) continue;
				this.callItems.get(i).hidden=true;
			}
		} else {
			for (int i=0; i<this.callItems.size(); i++) {
				this.callItems.get(i).hidden=true;
			}

		}
		
		listAdapter.notifyDataSetChanged();
	}



	@Override
	public void onPause() {
		// The manager listener is attached only between onResume and onPause, so onCallSaved is
		// not invoked while the fragment is paused.
		callHistoryManager.removeListener();
		super.onPause();
	}



	/**
	 * The reload starts before the listener is attached, and the load runs in the background. So a
	 * call saved during the load can go into callHistories and then be replaced when the loaded
	 * list is assigned.
	 */
	@Override
	public void onResume() {
		reloadCalls();
		callHistoryManager.setListener(this);
		super.onResume();
	}


	/**
	 * Refreshes the notification with the current unread SMS and call counts each time the
	 * fragment becomes visible.
	 */
	@Override
	public void onStart() {
		int smsCount = smsHistoryManager.getUnreadSms().size();
		int callCount = callHistoryManager.getUnreadHistory().size();
		NotificationServiceHelper.updateNotification(context, "show_notification", 0, smsCount+"", callCount+"");
		listAdapter.notifyDataSetChanged();
		super.onStart();
	}


	/**
	 * Rows still unviewed are shown as viewed after the user leaves, until the next reload reads
	 * the stored status.
	 */
	@Override
	public void onStop() {
		markAllViewed();
		super.onStop();
	
	}
}
