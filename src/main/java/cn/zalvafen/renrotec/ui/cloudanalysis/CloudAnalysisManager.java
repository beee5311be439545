/*
 * Lets the user look up a phone number through the cloud service, see its carrier, location and
 * marking, report it under a chosen type, and call or text it. A number can be typed, passed in
 * the launching intent's "number" extra, or picked from the call-log, contacts or SMS screens
 * under request code 200. Every lookup or report goes through PhoneQuery, which calls buildRequest
 * synchronously and later delivers the reply to onQueryResult. queryMode is set just before each
 * request and tells both methods whether it is a report (0) or a lookup (1). The loading dialog is
 * shown in buildRequest and dismissed at the end of onQueryResult.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

import com.generic.ui.widgets.TitleBar;

import renrotec.CloudService;
import renrotec.LoadingDialog;
import renrotec.Logger;
import renrotec.PhoneActions;
import renrotec.PhoneNumberValidator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机管家Activity
 */
public class CloudAnalysisManager extends Activity implements View.OnClickListener, QueryResultListener {


	private Button markedButton;
	private Button confirmButton;
	private ImageView makeCallButton;

	/**
	 * Package-private so SearchTextWatcher and ClearIconTouchListener can change its text and
	 * icon.
	 */
	EditText searchBox;
	private LinearLayout callLogImport;
	private LinearLayout contactsImport;
	private LinearLayout smsImport;

	/**
	 * Stays hidden until a lookup returns a record, and is hidden again when a lookup fails or
	 * comes back empty.
	 */
	private LinearLayout resultPanel;
	private TextView resultPhone;
	private TextView resultCarriers;
	private TextView resultLocation;
	private TextView resultMarked;

	/**
	 * Created in onCreate before any query can start, since buildRequest shows it and
	 * onQueryResult dismisses it.
	 */
	private LoadingDialog loadingDialog;
	private String phoneNumber;
	@SuppressWarnings("unused")
	private String loadingMessage;

	/**
	 * Holds the last list dialog shown. ReportTypeItemListener dismisses the report-type dialog
	 * through this field.
	 */
	DialogFactory dialog;

	/**
	 * Report type labels shown by the mark button. ReportTypeItemListener maps the chosen position
	 * into the parallel call_report_type1_value array.
	 */
	private String[] reportTypes;

	/**
	 * 当前操作方式: 0=标记上报号码 1=查询号码
	 */
	private int queryMode;

	/**
	 * 举报号码类型
	 */
	String reportType;

	// 当前正在操作的电话
	String currentPhone;

	/**
	 * 记录上次执行的事件
	 */
	private long lastActionTime = 0L;

	JSONObject queryResult = null;

	// 未使用
	JSONArray resultItems = null;


	/** 公用的OnClickListener，用于返回用户上次一次浏览和界面 */
	View.OnClickListener clickListener = new FinishClickListener(this);

	// search box's clear button listener
	TextWatcher searchWatcher = new SearchTextWatcher(this);

	// search box's clear button listener
	View.OnTouchListener touchListener = new ClearIconTouchListener(this);

	// end of search box's clear button listener

	/*--------上报号码类型选择 -------------*/
	AdapterView.OnItemClickListener reportTypeListener = new ReportTypeItemListener(this);

	// 呼叫拨打选项按键监听
	AdapterView.OnItemClickListener callActionListener = new CallActionItemListener(this);

	/**
	 * All three picker screens use request code 200. Only RESULT_OK with their "number" extra
	 * starts a lookup, so backing out of a picker changes nothing here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 200: {
			if (resultCode == RESULT_OK) {
				// 启动查询
				queryMode = 1;

				// The number must be in the search box before sendPhoneQuery, because buildRequest
				// reads it from there in lookup mode.
				searchBox.setText(data.getStringExtra("number"));

				loadingMessage = getString(R.string.Generic_Searching);
				Log.i("dialog_debug", "m2" + loadingDialog.toString());
				loadingDialog.setMessage(loadingMessage);
				new PhoneQuery(this, this, PhoneQuery.PHONE_BASIC_INFO).sendPhoneQuery();
			}
			break;
		}
		}
	    
		super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Called synchronously by PhoneQuery. Returning null cancels the request, and the loading
	 * dialog is shown only when a request object is returned. With no network a toast appears and
	 * null comes back in either mode.
	 */
	@Override
	public JSONObject buildRequest() {		
		Log.i("cloud_debug", "onPreDo");
		JSONObject jsonObject = null;

		if (!CloudService.isNetworkAvailable(this.getApplicationContext())) {
			Toast.makeText(this.getApplicationContext(), this.getString(R.string.Generic_OpenNetConnection), Toast.LENGTH_SHORT).show();
		} else {
			if (queryMode == 0) {
				// Report mode sends the number from the result panel, that is, the last lookup
				// shown, and not whatever is in the search box now.
				String phoneNum = resultPhone.getText().toString().trim();
				try {
					jsonObject = new JSONObject();
					jsonObject.put("PhoneNo", phoneNum);
					jsonObject.put("NoSource", 1);
					jsonObject.put("NoType", reportType);
					jsonObject.put("MsgContent", "");
					jsonObject.put("ReportType", "");
					// 显示信息
					loadingDialog.show();
				} catch (Exception e) {
				}

			} else {
				String searchNum = searchBox.getText().toString().trim();
				if (TextUtils.isEmpty(searchNum)) {
					Toast.makeText(this, getResources().getString(R.string.cloud_writer_number), Toast.LENGTH_SHORT).show();
				} else if (PhoneNumberValidator.isMobileNumber(searchNum) || searchNum.length() >= 3) {
					try {
						jsonObject = new JSONObject();
						jsonObject.put("PhoneNo", searchNum);
					} catch (Exception e) {
					}
					loadingDialog.show();
				} else {
					Toast.makeText(this, getResources().getString(R.string.cloud_writer_correct_number), Toast.LENGTH_SHORT).show();
				}
			}

		}
		return jsonObject;
	}

	/**
	 * empty=true means the reply had no items, and in that case no error toast is shown; json is
	 * the first item or null. In report mode, a missing or non-boolean "Result" ends in the
	 * connection-error toast, and a null json shows nothing.
	 */
	@Override
	public void onQueryResult(boolean empty, JSONObject json) {
		if (queryMode == 0) {
			if (json != null) {
				try {
					if (json.getBoolean("Result")) {
						Toast.makeText(this, R.string.Tip_Operat_Success, Toast.LENGTH_SHORT).show();
					} else {
						if (!empty) {
							Toast.makeText(this, getResources().getString(R.string.cloud_remarked_error), Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					Toast.makeText(this, R.string.Tip_Connection_Error, Toast.LENGTH_SHORT).show();
				}
			}

		} else {
			try {
				if (json != null) {
					Log.i("cloud_debug", "json:" + json.toString());
					// The panel's number comes from the search box, and onClick later reads it
					// back as currentPhone for reporting and calling.
					resultPhone.setText(searchBox.getText().toString().trim());
					resultLocation.setText(json.getString("Belong"));
					resultCarriers.setText(json.getString("Operator"));
					resultMarked.setText(Html.fromHtml(json.getString("Content")));

					// The mark button is shown only when IsSpecNo is 0. A missing Belong,
					// Operator, Content or IsSpecNo field jumps to the catch, which hides the
					// panel.
					if (json.getInt("IsSpecNo") == 0) {
						markedButton.setVisibility(View.VISIBLE);
					} else {
						markedButton.setVisibility(View.GONE);
					}

					resultPanel.setVisibility(View.VISIBLE);
				} else {
					resultPanel.setVisibility(View.GONE);
					if (!empty) {
						Toast.makeText(this, getResources().getString(R.string.cloud_search_error), Toast.LENGTH_SHORT).show();
					}
				}

			} catch (Exception e) {
				resultPanel.setVisibility(View.GONE);
				Toast.makeText(this, R.string.Tip_Connection_Error, Toast.LENGTH_SHORT).show();
				Logger.logException("CloudAnalyze", e);

			}
		}
		// Reached on every path, including caught exceptions, so each delivered result closes the
		// dialog.
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}

	}

	@Override
	public void onClick(View v) {
		// Taken before the switch so the mark, call and SMS actions all use the number currently
		// shown in the result panel.
		currentPhone = resultPhone.getText().toString().trim();

		switch (v.getId()) {

		case R.id.btn_phone_marked:
			// Set now because the report request is built later, when ReportTypeItemListener picks
			// a type and calls sendSpamReport.
			queryMode = 0;
			loadingMessage = getString(R.string.Generic_Loading);
			loadingDialog.setMessage(loadingMessage);
			dialog = new DialogFactory(this, R.string.Report_Type);
			dialog.setItems(reportTypes, reportTypeListener);
			dialog.show();

			break;
		case R.id.icloud_import_calllog:
			Intent intent = new Intent(CloudAnalysisManager.this, CallsLogActivity.class);
			startActivityForResult(intent, 200);
			break;
		case R.id.icloud_import_contacts:
			Intent intent1 = new Intent(CloudAnalysisManager.this, ContactsActivity.class);
			startActivityForResult(intent1, 200);
			break;
		case R.id.icloud_import_smslog:
			Intent intent2 = new Intent(CloudAnalysisManager.this, SmsLogActivity.class);
			startActivityForResult(intent2, 200);
			break;
		case R.id.btn_confirm:
			if (CloudService.isNetworkAvailable(this)) {
				// 启动查询
				queryMode = 1;

				// The message must be set before sending, because buildRequest shows the dialog
				// from inside sendPhoneQuery.
				loadingMessage = getString(R.string.Generic_Searching);
				loadingDialog.setMessage(loadingMessage);
				new PhoneQuery(this, this, PhoneQuery.PHONE_BASIC_INFO).sendPhoneQuery();
			} else {
				Toast.makeText(this, getResources().getString(R.string.Generic_OpenNetConnection), Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.btn_makecall:
			// 既非手机号码也非运营商号码时直接拨打，否则弹出选项列表
			if (!PhoneNumberValidator.isMobileNumber(currentPhone) && !currentPhone.equals("10086") && !currentPhone.equals("10000")
					&& !currentPhone.equals("10010")) {
				PhoneActions.call(this, currentPhone);
			} else {
				// The options come from icloud_phone_item, and CallActionItemListener treats
				// position 0 as SMS and position 1 as call.
				dialog = new DialogFactory(this, currentPhone);
				dialog.setItems(this.getResources().getStringArray(R.array.icloud_phone_item), callActionListener);
				dialog.show();

			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // 调用父类的onCreate方法

		// 设置该视图的布局文件
		this.setContentView(R.layout.te_layout_cloudanalysis);

		// Created before the automatic lookup below, which would show it through buildRequest.
		loadingDialog = LoadingDialog.create(this);
		Log.i("dialog_debug", "m1" + loadingDialog.toString());
		reportTypes = getResources().getStringArray(R.array.call_report_type1);

		// 得到各个控件
		markedButton = (Button) findViewById(R.id.btn_phone_marked);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		makeCallButton = (ImageView) findViewById(R.id.btn_makecall);
		searchBox = (EditText) findViewById(R.id.icloud_search_box);
		callLogImport = (LinearLayout) findViewById(R.id.icloud_import_calllog);
		contactsImport = (LinearLayout) findViewById(R.id.icloud_import_contacts);
		smsImport = (LinearLayout) findViewById(R.id.icloud_import_smslog);

		// 结果横条各控件
		resultPhone = (TextView) findViewById(R.id.icloud_search_result_phone);
		resultCarriers = (TextView) findViewById(R.id.icloud_search_result_carriers);
		resultLocation = (TextView) findViewById(R.id.icloud_search_result_location);
		resultMarked = (TextView) findViewById(R.id.icloud_search_result_marked);
		resultPanel = (LinearLayout) findViewById(R.id.icloud_search_result_panel);

		// 设置监听器
		markedButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		callLogImport.setOnClickListener(this);
		contactsImport.setOnClickListener(this);
		smsImport.setOnClickListener(this);

		makeCallButton.setOnClickListener(this);
		// Attached before the intent number is set, so a prefilled number already shows the delete
		// icon.
		searchBox.addTextChangedListener(searchWatcher);
		// to deal with the listener of the searchIcon displayed in searchbox
		searchBox.setOnTouchListener(touchListener);

		// 首先，读取是否附加了搜索参数
		
		try {
			phoneNumber = this.getIntent().getStringExtra("number");
			searchBox.setText(phoneNumber);
			// 如果该号码不为空(也就是其他模块试图搜索该号码)，自动搜索
			if (!TextUtils.isEmpty(searchBox.getText().toString().trim())) {
				queryMode = 1;
				
				
				loadingMessage = getString(R.string.Generic_Searching);
				loadingDialog.setMessage(loadingMessage);
				new PhoneQuery(this, this, PhoneQuery.PHONE_BASIC_INFO).sendPhoneQuery();

			}

		} catch (Exception e) {
			phoneNumber = null;
		}

		// 设置标题栏
		titleBar = (TitleBar) this.findViewById(R.id.tb);
		titleBar.showLeftButton(clickListener);

	}

	@Override
	protected void onPause() {
		// Drops focus from the search box whenever the screen pauses, including when a picker
		// screen opens.
		searchBox.clearFocus();
		super.onPause();
	}

	private TitleBar titleBar;

}
