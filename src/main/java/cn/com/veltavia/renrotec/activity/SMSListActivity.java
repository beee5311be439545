package cn.com.veltavia.renrotec.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.SmsListAdapter;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.SMS;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 与一个私密联系人号码（extra "contact_data_id"）的短信记录，可发送新短信（发出的短信只存入私密库）
 */
public class SMSListActivity extends CommActivity implements View.OnClickListener {

	private ImageButton btnLeft;
	private TextView tvTitle;
	private ListView listView;
	private EditText etContent;
	private Button btnSend;
	private long contactDataId;
	private long contactId;
	private String name;
	private String number;
	private ArrayList<SMS> messages = new ArrayList<SMS>();
	private SmsListAdapter adapter;

	/** 收到这个号码的新加密短信（SmsReceiver/SmsObserver 发出 com.kuanzheng.newsms）时刷新 */
	private BroadcastReceiver newSmsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getLongExtra("contact_data_id", -1) == contactDataId) {
				loadData();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(newSmsReceiver, new IntentFilter("com.kuanzheng.newsms"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(newSmsReceiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_list);
		contactDataId = getIntent().getLongExtra("contact_data_id", 0);
		initView();
		initListener();
		initData();
	}

	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		listView = (ListView) findViewById(R.id.sms_listview);
		etContent = (EditText) findViewById(R.id.sms_list_et_content);
		btnSend = (Button) findViewById(R.id.sms_list_btn_send);
		findViewById(R.id.sms_list_et_number).setVisibility(View.GONE);
	}

	@Override
	public void initListener() {
		btnLeft.setOnClickListener(this);
		btnSend.setOnClickListener(this);
	}

	@Override
	public void initData() {
		Contact contact = SecretDao.getContactByContactDataId(contactDataId);
		if (contact != null) {
			contactId = contact.id;
			name = contact.getName(false);
			number = contact.contactDatas.get(0).data;
		}
		adapter = new SmsListAdapter(this, messages);
		listView.setAdapter(adapter);
		loadData();
	}

	private void loadData() {
		SMSession session = SecretDao.getSessionByContactDataId(contactDataId);
		if (number == null) {
			number = session.getNumber(false);
			name = session.getContactName(false);
		}
		tvTitle.setText(TextUtils.isEmpty(name) ? number : name);
		messages.clear();
		messages.addAll(session.smsList);
		Collections.sort(messages, new Comparator<SMS>() {
			@Override
			public int compare(SMS lhs, SMS rhs) {
				return lhs.time < rhs.time ? -1 : (lhs.time == rhs.time ? 0 : 1);
			}
		});
		adapter.notifyDataSetChanged();
		listView.setSelection(messages.size() - 1);
	}

	private void send() {
		String content = etContent.getText().toString();
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, "请输入短信内容", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(number)) {
			Toast.makeText(this, "没有可发送的号码", Toast.LENGTH_SHORT).show();
			return;
		}
		SMS sms = new SMS();
		sms.contact_id = contactId;
		sms.contact_data_id = contactDataId;
		sms.type = SMS.TYPE_SEND;
		sms.time = System.currentTimeMillis();
		sms.read = SMS.READ_YES;
		sms.setContactName(name, false);
		sms.setNumber(number, false);
		sms.setContent(content, false);
		try {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(content), null, null);
			sms.status = SMS.STATUS_SUCC;
		} catch (Exception e) {
			e.printStackTrace();
			sms.status = SMS.STATUS_FAIL;
			Toast.makeText(this, "短信发送失败", Toast.LENGTH_SHORT).show();
		}
		SecretDao.insertSms(sms);
		etContent.setText("");
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			finish();
			break;
		case R.id.sms_list_btn_send:
			send();
			break;
		}
	}
}
