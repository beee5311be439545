package cn.com.veltavia.renrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.SessionAdapter;
import cn.com.veltavia.renrotec.bean.SMSession;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.file.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 安全短信：私密联系人的会话列表，点击进入该会话的短信列表
 */
public class SMSessionListActivity extends CommActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageButton btnLeft;
	private TextView tvTitle;
	private Button btnRight;
	private ListView listView;
	private TextView emptyView;
	private ArrayList<SMSession> sessions = new ArrayList<SMSession>();
	private SessionAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_smsession_list);
		initView();
		initListener();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}

	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		btnRight = (Button) findViewById(R.id.comm_title_btn_right);
		listView = (ListView) findViewById(R.id.smsession_listview);
		emptyView = (TextView) findViewById(R.id.smsession_tv_empty);
		listView.setEmptyView(emptyView);
	}

	@Override
	public void initListener() {
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void initData() {
		tvTitle.setText("安全短信");
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setText("导入");
		adapter = new SessionAdapter(this, sessions);
		listView.setAdapter(adapter);
	}

	private void loadData() {
		sessions.clear();
		sessions.addAll(SecretDao.getSecretSmsSessions());
		Collections.sort(sessions, NetworkUtil.sessionComparator);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, SMSListActivity.class);
		intent.putExtra("contact_data_id", sessions.get(position).contact_data_id);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			finish();
			break;
		case R.id.comm_title_btn_right:
			startActivity(new Intent(this, SMSImportFloderActivity.class));
			break;
		}
	}
}
