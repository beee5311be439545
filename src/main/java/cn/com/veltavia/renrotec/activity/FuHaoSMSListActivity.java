package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Intent;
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

/**
 * 小号短信会话（extra "thread_id"、"name"）。没有thread_id时为新短信：先选联系人（FuHaoSMSChooseContactActivity），
 * 或输入对方号码（多个以;分隔），经小号前缀1183380发出。
 */
public class FuHaoSMSListActivity extends Activity implements View.OnClickListener {

	/** 小号短信的号码前缀 */
	private static final String VIRNO_PREFIX = "1183380";

	private TextView tvTitle;
	private EditText etNumber;
	private EditText etContent;
	private ListView listView;
	private long threadId;
	private SMSession session = new SMSession();
	private ArrayList<SMS> messages = new ArrayList<SMS>();
	private SmsListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_list);
		threadId = getIntent().getLongExtra(FuHaoSMSessionListActivity.THREAD_ID, 0);
		String name = getIntent().getStringExtra("name");

		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		etNumber = (EditText) findViewById(R.id.sms_list_et_number);
		etContent = (EditText) findViewById(R.id.sms_list_et_content);
		listView = (ListView) findViewById(R.id.sms_listview);
		((ImageButton) findViewById(R.id.comm_title_btn_left)).setOnClickListener(this);
		((Button) findViewById(R.id.sms_list_btn_send)).setOnClickListener(this);

		adapter = new SmsListAdapter(this, messages);
		listView.setAdapter(adapter);
		if (threadId == 0) {
			tvTitle.setText("小号新短信");
			etNumber.setVisibility(View.VISIBLE);
			startActivityForResult(new Intent(this, FuHaoSMSChooseContactActivity.class), 1);
		} else {
			tvTitle.setText(name);
			etNumber.setVisibility(View.GONE);
			loadData();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			ArrayList<String> numbers = new ArrayList<String>();
			for (Contact contact : (ArrayList<Contact>) data.getSerializableExtra("contactlist")) {
				numbers.add(contact.contactDatas.get(0).data.replace(" ", ""));
			}
			etNumber.setText(TextUtils.join(";", numbers));
		}
	}

	private void loadData() {
		session.thread_id = threadId;
		SecretDao.loadSessionSms(this, session);
		messages.clear();
		messages.addAll(session.smsList);
		adapter.notifyDataSetChanged();
		listView.setSelection(messages.size() - 1);
	}

	private void send() {
		String content = etContent.getText().toString();
		String number;
		if (threadId == 0) {
			number = etNumber.getText().toString().trim();
			if (!TextUtils.isEmpty(number)) {
				number = VIRNO_PREFIX + number.replace(";", ";" + VIRNO_PREFIX);
			}
		} else {
			number = session.getNumber(false);
		}
		if (TextUtils.isEmpty(number) || TextUtils.isEmpty(content)) {
			Toast.makeText(this, "请输入号码和短信内容", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			SmsManager smsManager = SmsManager.getDefault();
			for (String to : number.split(";")) {
				smsManager.sendMultipartTextMessage(to, null, smsManager.divideMessage(content), null, null);
			}
			Toast.makeText(this, "短信已发送", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "短信发送失败", Toast.LENGTH_SHORT).show();
			return;
		}
		etContent.setText("");
		if (threadId == 0) {
			setResult(RESULT_OK);
			finish();
		} else {
			loadData();
		}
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
