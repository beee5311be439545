/*
 * Lists the stored blocked-call history, one row per call with number, time and block reason, and
 * links to the report and settings screens. onCreate obtains the managers and the reason strings
 * before refreshList, which needs both. The calls field keeps the rows in list order, so a row
 * position indexes the same call.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.CallHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import renrotec.BlacklistManager;
import renrotec.BlacklistRepository;
import renrotec.CallHistoryManager;
import renrotec.PhoneAreaResolver;

/**
 * This activity comprise for show the call history .
 */
@SuppressLint("SimpleDateFormat")
public class HarassCallBlockListActivity extends BaseActivity implements
		View.OnClickListener {
	private SimpleAdapter adapter;
	CallHistoryManager callDao;
	private ListView listView;
	BlacklistManager blackListManager;
	BlacklistRepository whiteListManager;
	PhoneAreaResolver nameResolver;
	private String[] reasons;
	List<CallHistory> calls;
	private SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Refresh data in 3 steps.1 : get call infos from dao and put them in to
	 * "infos" entity;
	 * 
	 * 2: Put list "infos" into simpleAdapter; 3: Refresh list
	 */
	final void refreshList() {
		// Each refresh builds a new SimpleAdapter over a freshly built local list, so the rows do
		// not follow later changes to the history.
		calls = callDao.getAllHistory();
		List<Map<String, Object>> infos = new ArrayList<Map<String, Object>>();
		for (CallHistory call : calls) {
			HashMap<String, Object> info = new HashMap<String, Object>();
			// These keys must match the from-array passed to SimpleAdapter below, which maps
			// number, time and type to the three row views in that order.
			info.put("number", call.number);
			// time is milliseconds since the epoch, formatted down to the second in the default
			// time zone.
			info.put("time", dateFormat.format(new Date(call.time)));
			// call.type indexes block_reason_array, so it must lie within that array's bounds.
			info.put("type", reasons[call.type]);
			// For example, a call of type 2 shows the third string of the reason array in its type
			// column.
			infos.add(info);

		}
		adapter = new SimpleAdapter(this, infos,
				R.layout.te_call_block_list_item, new String[] { "number",
						"time", "type" }, new int[] { R.id.phone_number,
						R.id.time, R.id.type });
		listView.setAdapter(adapter);

	}

	private void initViews() {
		((TextView) findViewById(R.id.tv_title_bar_title))
				.setText(R.string.harass_call);
		// All three listeners go to onClick, which dispatches on the view id.
		findViewById(R.id.btn_title_bar_back).setOnClickListener(this);
		findViewById(R.id.btn_title_bar_settings).setOnClickListener(this);
		findViewById(R.id.go_2_report_layout).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.lv_call_block_list);
		listView.setOnItemClickListener(new CallHistoryItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_2_report_layout:
			Intent intent = new Intent(this, HarassReportCallActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_title_bar_back:
			finish();
			break;
		case R.id.btn_title_bar_settings:
			Intent intent2 = new Intent(this, HarassSettingsActivity.class);
			startActivity(intent2);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_call_block);
		callDao = CallHistoryManager.getInstance(this);
		blackListManager = BlacklistManager.getInstance(this);
		whiteListManager = BlacklistRepository.getInstance(this);
		nameResolver = PhoneAreaResolver.getInstance(this);
		// Loaded before refreshList, which indexes this array with each call's type.
		reasons = getResources().getStringArray(R.array.block_reason_array);
		initViews();
		refreshList();
	}
}
