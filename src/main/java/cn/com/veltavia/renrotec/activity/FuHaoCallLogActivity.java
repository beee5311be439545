package cn.com.veltavia.renrotec.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.CallHistoryData;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 小号电话：系统通话记录中经小号（前缀1183380）的通话，点击回拨；也可输入号码经小号拨出，或打开通讯录。
 */
public class FuHaoCallLogActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private static final String VIRNO_PREFIX = "1183380";

	private EditText etNumber;
	private ListView listView;
	private ArrayList<CallHistoryData> callLogs = new ArrayList<CallHistoryData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuhao_calllog);
		((TextView) findViewById(R.id.comm_title_tv_title)).setText("小号电话");
		((ImageButton) findViewById(R.id.comm_title_btn_left)).setOnClickListener(this);
		findViewById(R.id.comm_title_btn_right).setOnClickListener(this);
		findViewById(R.id.fuhao_calllog_btn_dial).setOnClickListener(this);
		etNumber = (EditText) findViewById(R.id.fuhao_calllog_et_number);
		listView = (ListView) findViewById(R.id.fuhao_calllog_listview);
		listView.setEmptyView(findViewById(R.id.fuhao_calllog_tv_empty));
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		callLogs = SecretDao.getSystemCallHistory(this);
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (CallHistoryData call : callLogs) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("number", call.getCalledNumber().replaceFirst(VIRNO_PREFIX, ""));
			row.put("type", typeName(call.getCallType()));
			row.put("time", AppUtil.formatTime(call.getCallStart()));
			rows.add(row);
		}
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.fuhao_calllog_item,
				new String[] { "number", "type", "time" },
				new int[] { R.id.fuhao_calllog_item_tv_number, R.id.fuhao_calllog_item_tv_type,
						R.id.fuhao_calllog_item_tv_time }));
	}

	private static String typeName(int type) {
		switch (type) {
		case CallLog.Calls.INCOMING_TYPE:
			return "来电";
		case CallLog.Calls.OUTGOING_TYPE:
			return "去电";
		case CallLog.Calls.MISSED_TYPE:
			return "未接";
		default:
			return "";
		}
	}

	private void dial(String number) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dial(callLogs.get(position).getCalledNumber());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			finish();
			break;
		case R.id.comm_title_btn_right:
			startActivity(new Intent(this, FuHaoContactActivity.class));
			break;
		case R.id.fuhao_calllog_btn_dial:
			String number = etNumber.getText().toString().trim();
			if (TextUtils.isEmpty(number)) {
				Toast.makeText(this, "请输入号码", Toast.LENGTH_SHORT).show();
			} else {
				dial(VIRNO_PREFIX + number);
			}
			break;
		}
	}
}
