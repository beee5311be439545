/*
 * Shows the SMS history list passed in the intent extra "sms" as items that all start unchecked,
 * with a delete button, a select-all button and a back button handled by listener classes that
 * receive this activity. onCreate reads the extra and fetches the two store instances before
 * initViews and populateList, so those fields are set before any listener or the adapter is
 * created. items is the list built for the UI, one RecoverItem per history entry, in the same
 * order.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.SmsHistory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HarassRecoverPart extends Activity {

	/*
	 * **************************** 数据成员 ********************************
	 */
	ArrayList<SmsHistory> smsHistories;

	// 短信数据库操作对象
	renrotec.InterceptMessageStore smsManager;
	renrotec.SmsHelper historyManager;

	// 控件
	private TitleBar titleBar;
	private ListView listView;

	// 适配器
	RecoverAdapter adapter;

	// 源自有效列表的数据拷贝对象，用于绑定到UI上
	List<RecoverItem> items;

	/**
	 * Month-day and time with no year, so each item body starts with a prefix shaped like "[MM-dd
	 * HH:mm:ss]" built from the entry's date in milliseconds.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

	int selectedCount = 0;

	private Button deleteButton;
	private Button selectAllButton;

	/*
	 * **************************** 生命周期方法 ********************************
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		smsHistories = getIntent().getParcelableArrayListExtra("sms");
		this.setContentView(R.layout.te_activity_harass_recover_part);

		smsManager = renrotec.InterceptMessageStore.getInstance(this);
		historyManager = renrotec.SmsHelper.getInstance(this);

		initViews();

		populateList();
	}

	/*
	 * 初始化View
	 */
	private void initViews() {

		// titleBar
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(this.getString(R.string.recovery_part));
		titleBar.setLeftButtonShow(new RecoverBackListener(this));

		// 列表控件
		listView = (ListView) findViewById(R.id.lv);

		// 删除按钮
		deleteButton = (Button) findViewById(R.id.delete);
		deleteButton.setOnClickListener(new RecoverClickListener(this));

		// 全选
		selectAllButton = (Button) findViewById(R.id.selete_all);
		selectAllButton.setOnClickListener(new SelectAllListener2(this));
	}
	
	
	private void populateList() {

		// 初始化用于UI绑定的数据列表
		items = new ArrayList<RecoverItem>();
		// The intent must carry the "sms" list; a null list here would throw when iterated.
		for (SmsHistory s : smsHistories) {
			RecoverItem item = new RecoverItem(this);
			item.title = s.address;
			item.body = "[" + dateFormat.format(new Date(s.date)) + "]" + s.body;

			// Only when replyTo is non-empty is the body rebuilt from getBody, or from getSubject
			// if the body is empty, and date set to the replyTo value; otherwise date is left
			// unset.
			if (s.getReplyTo() != null && !s.getReplyTo().equals("")) {

				if (TextUtils.isEmpty(s.getBody())) {
					item.body = "[" + dateFormat.format(new Date(s.date)) + "]" + s.getSubject();
				} else {
					item.body = "[" + dateFormat.format(new Date(s.date)) + "]" + s.getBody();
				}

				item.date = s.getReplyTo();
			}

			// 数据都默认未选中
			item.checked = false;
			items.add(item);
		}

		// 初始化listadapter
		adapter = new RecoverAdapter(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

}
