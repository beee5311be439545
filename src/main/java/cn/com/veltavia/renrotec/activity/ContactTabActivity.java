package cn.com.veltavia.renrotec.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.view.CallogTabView;
import cn.com.veltavia.renrotec.view.ContactTabView;

/**
 * 安全通讯录：私密联系人和私密通话记录两个标签页
 */
public class ContactTabActivity extends CommActivity implements View.OnClickListener {

	private ImageButton btnLeft;
	private TextView tvTitle;
	private Button contactTab;
	private Button callogTab;
	private ContactTabView contactView;
	private CallogTabView callogView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_tab);
		initView();
		initListener();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		contactView.refresh();
		callogView.setCallHistory(SecretDao.getAllSecretCallHistory());
	}

	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		contactTab = (Button) findViewById(R.id.contact_tab_btn_contact);
		callogTab = (Button) findViewById(R.id.contact_tab_btn_callog);
		contactView = (ContactTabView) findViewById(R.id.contact_view);
		callogView = (CallogTabView) findViewById(R.id.callogView);
	}

	@Override
	public void initListener() {
		btnLeft.setOnClickListener(this);
		contactTab.setOnClickListener(this);
		callogTab.setOnClickListener(this);
	}

	@Override
	public void initData() {
		tvTitle.setText("安全通讯录");
		contactView.setMode(0);
		showTab(true);
	}

	private void showTab(boolean contact) {
		contactView.setVisibility(contact ? View.VISIBLE : View.GONE);
		callogView.setVisibility(contact ? View.GONE : View.VISIBLE);
		contactTab.setTextColor(contact ? Color.BLACK : Color.GRAY);
		callogTab.setTextColor(contact ? Color.GRAY : Color.BLACK);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			finish();
			break;
		case R.id.contact_tab_btn_contact:
			showTab(true);
			break;
		case R.id.contact_tab_btn_callog:
			showTab(false);
			break;
		}
	}
}
