/*
 * Lets the user pick received messages and report them: a background thread fills the list, and
 * the report button turns the selection into upload records and blacklist entries. onClick reads
 * the adapter's static selection and stores the reported texts and distinct numbers in fields. It
 * then blacklists each sender with type 3, removes it from the whitelist, and hands the records to
 * submitReport, which uploads them with a callback. markNumberHandled later uses the stored texts
 * to flag matching messages while it moves a number's messages and calls into the history stores.
 * Outcome flags such as reportAccepted and alreadyBlacklisted live on the instance, and resetState
 * clears only some of them.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.pandora.PandoraDetail;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallHistoryManager;
import renrotec.CallLogHelper;
import renrotec.CloudService;
import renrotec.DataRecord;
import renrotec.PhoneAreaResolver;
import renrotec.SimStateProbe;
import renrotec.SmsHelper;
import renrotec.SmsHelper2;
import renrotec.UsageStats;

import org.json.JSONException;

public class HarassReportSmsActivity extends Activity implements View.OnClickListener {

	private TitleBar titleBar;
	private ButtonAll reportButton;
	ListView smsListView;
	private BlacklistManager blacklistManager;
	private BlacklistRepository whiteListManager;
	private ProgressDialog progressDialog;
	List<PandoraDetail> smsRecords;
	SmsReportAdapter smsAdapter;
	private SmsHelper2 smsInbox;
	private CallLogHelper callLogManager;
	private CallHistoryManager callHistoryStore;
	SmsHelper smsHistoryStore;

	private int simState;
	/**
	 * Static, so one holder slot is shared by every instance of this screen; it starts null.
	 */
	static SmsItemViewHolder viewHolder = null;

	ProgressDialog waitDialog;//  信息加载时进度圈
	private String currentText;  //  记录被上报的短信内容
	private String currentNumber; //	记录被上报的号码
	private ArrayList<String> reportedTexts = new ArrayList<String>();
	ArrayList<String> reportedNumbers = new ArrayList<String>();
	private boolean reporting = false;
	/**
	 * Assigned in onCreate and shared statically; onClick uses it to fill each blacklist record's
	 * area, so it must be set before the first click.
	 */
	static PhoneAreaResolver phoneAreaResolver;
	static String unknownArea;
	boolean reportAccepted = false;
	int addResult = 0;
	/**
	 * Set to true when any selected sender was already on the blacklist; nothing shown here clears
	 * it, including resetState.
	 */
	boolean alreadyBlacklisted = false;
	private String smsSendAction = "SMS_SEND_ACTIOIN";//  短信发送
	int counter = 0;//  计数器

	/** 载入短信列表。新建线程开始执行*/
	private void loadSmsList() {
		// The list view is looked up before the thread starts, so smsListView is already assigned
		// when the thread runs.
		smsListView = (ListView) findViewById(R.id.lv_sms_list);

		new ReportSmsLoadThread(this).start();  //	加载短信
	}
	
	/** 初始化组件。标题栏+上报按钮+进度圈 */	
	private void initViews() {
		
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(getResources().getString(R.string.market_sms));
		titleBar.setLeftButtonShow(new ReportSmsFinishListener(this));//点击标题栏回退

		reportButton = (ButtonAll) findViewById(R.id.report_sms);
		reportButton.setTitle(getResources().getString(R.string.report_sms));
		reportButton.setArrowGone();
		reportButton.setOnClickListener(this);//为点击上报按钮设置监听
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.waiting));
		progressDialog.setCancelable(false);//  等待中
	}
	
	/** 重置上报状态 */
	final void resetState() {
		// Clears the counter and the reporting and acceptance flags only; alreadyBlacklisted,
		// addResult and the stored report lists keep their values.
		counter = 0;
		reporting = false;
		reportAccepted = false;
	}
	
	/** 更新该号码的短信和来电记录状态，并删除相关记录 */
	public void markNumberHandled(String number) {
		// A null or empty number skips all work, so nothing is marked or deleted.
		if (!TextUtils.isEmpty(number)) {
			List<CallHistory> calls = callLogManager.getCallHistoryByNumber(number);//通过号码得到来电历史
			List<SmsHistory> sms = smsInbox.getSmsHistory(number);
			
			// reportedTexts holds message texts from the last report, so only messages whose body
			// matches one of those texts get flag 1.
			for (SmsHistory info : sms) {
				// Every message of the number gets status 1, and the flag is added on top: if
				// texts A and B were reported and the number has A, B and C, all three are saved
				// with status 1 and only A and B also carry flag 1.
				info.status = 1;
				//已上报的短信做标记
				if (reportedTexts.contains(info.body))
					info.flag = 1;
				smsHistoryStore.saveSms(info);
			}
			for (CallHistory call : calls) {
				call.status = 1;
				callHistoryStore.saveHistory(call);
			}
			// Deletion comes after the histories are read and saved, so the saved copies are taken
			// from the rows that are then removed.
			smsInbox.deleteConversation(number);// 删除相关短信
			callLogManager.deleteCallsByNumber(number);// 删除相关来电记录
		}
	}
	/**
	 * The upload runs through the shared CloudService and its result arrives in ReportSmsCallback;
	 * a JSONException or missing package info is caught here and does not reach onClick.
	 */
	public void submitReport(List<DataRecord> report) {
		
		try {
			//添加报告信息
			CloudService.getInstance(this).uploadSmsReports(
					this, report, new ReportSmsCallback(this));//云服务类，回调类
			
		} catch (JSONException e) {
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}
	
	/** 上报按钮点击监听 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.report_sms:
			List<PandoraDetail> reportedSms = null;
			// The selection is a static list on the adapter class, not on this screen; when it is
			// empty, only message 2 is posted to the handler and nothing is reported.
			reportedSms = SmsReportAdapter.selectedItems;//获取选中短信的列表
			
			if (reportedSms.size() == 0) {
				handler.sendEmptyMessage(2);//没有选择短信
			} else {
				waitDialog.show();
				// 显示上报短信信息
				Toast.makeText(this,
						getResources().getString(R.string.harass_sms_report_inprogressing), Toast.LENGTH_SHORT).show();

				// 128 is only the initial capacity; the list grows for larger selections.
				List<DataRecord> report = new ArrayList<DataRecord>(128);
				// Both lists are replaced on every report, so markNumberHandled only sees the
				// texts and numbers of the latest click.
				reportedTexts = new ArrayList<String>();
				reportedNumbers = new ArrayList<String>();
				//第一次遍历，遍历两个集合，设置currentText和currentNumber
				for (PandoraDetail info : reportedSms) {
					currentText = info.getBody();
					reportedTexts.add(currentText);
					currentNumber = info.getAddress();
					// Texts keep duplicates but numbers stay distinct, so three messages from one
					// number give three texts and one number; after the loop currentText and
					// currentNumber hold the last message's values.
					if (!reportedNumbers.contains(currentNumber))
						reportedNumbers.add(currentNumber);
				}
				// 第二次遍历，真正的上报
				for (PandoraDetail info : reportedSms) {
					// 放入上报记录
					DataRecord r = new DataRecord();
					r.name = info.getAddress();
					r.text = info.getBody();
					r.time = info.getDate();
					report.add(r);

					// 添加到黑名单
					TaggedRecord record = new TaggedRecord();
					// One blacklist record is built per message, not per number, so a sender with
					// three selected messages reaches addBlacklistEntry three times.
					record.phoneNumber = info.getAddress();
					record.blockedType = 3;
					record.attribution = phoneAreaResolver.getAreaName(record.phoneNumber);
					// 0 means the number was already blacklisted (alreadyBlacklisted shows that toast);
					// a row id means it was added now (addResult shows the auto-added toast).
					int result = (int) blacklistManager.addBlacklistEntry(record);
					if (result == 0) {
						alreadyBlacklisted = true;
					} else {
						addResult = result;
					}
					// 删除在白名单的记录
					whiteListManager.deleteWhitelistEntry(record.phoneNumber);
				}
				//上报数据
				submitReport(report);

			}

			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		UsageStats.getInstance(this).record201();

		setContentView(R.layout.te_activity_report_sms);

		unknownArea = getString(R.string.unknow_area);
		waitDialog = new ProgressDialog(this);
		waitDialog.setCancelable(false);
		// The stores and the static area resolver are fetched before initViews and loadSmsList,
		// since the load thread and onClick use them.
		smsHistoryStore = SmsHelper.getInstance(this);
		blacklistManager = BlacklistManager.getInstance(this);
		whiteListManager = BlacklistRepository.getInstance(this);
		callLogManager = CallLogHelper.getInstance(this);
		smsInbox = SmsHelper2.getInstance(this);
		callHistoryStore = CallHistoryManager.getInstance(this);
		phoneAreaResolver = PhoneAreaResolver.getInstance(this);
		simState = SimStateProbe.getSimState(this);

		initViews();	//初始化组件
		loadSmsList();	//加载短信列表
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * The handler is created with the instance, before onCreate runs, so it exists whenever
	 * onClick posts message 2.
	 */
	Handler handler = new ReportSmsHandler(this);
}
