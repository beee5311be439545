/*
 * Shows SMS records passed in through the "sms" intent extra as a list of unchecked items, with
 * delete and select-all buttons served by separate listener classes that receive this activity.
 * onCreate reads the extra and the two stores, then calls initViews before loadItems, because
 * loadItems attaches its adapter to the listView that initViews finds.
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

public class HarassDeletePart extends Activity {
	private ListView listView;
	private TitleBar titleBar;

	ArrayList<SmsHistory> smsList;
	List<DeleteItem> items;
	DeleteItemAdapter smsAdapter;

	renrotec.InterceptMessageStore smsRecordStore;
	renrotec.SmsHelper smsBlockRecorder;

	private Button deleteButton;
	private Button selectAllButton;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

	/**
	 * Builds one DeleteItem per SMS; getParcelableArrayListExtra gives null when the extra is
	 * missing, and then this loop throws.
	 */
	private void loadItems() {
		items = new ArrayList<DeleteItem>();

		for (SmsHistory sms : smsList) {
			DeleteItem item = new DeleteItem(this);

			item.title = sms.address;
			// Body text is the date in brackets in MM-dd HH:mm:ss form followed by the message
			// text.
			item.body = "[" + dateFormat.format(new Date(sms.date)) + "]" + sms.body;

			// With a non-empty replyTo the text is taken from getBody, or from the subject when
			// the body is empty, and number is set to replyTo; otherwise number keeps DeleteItem's
			// default.
			if (sms.getReplyTo() != null && !sms.getReplyTo().equals("")) {
				if (TextUtils.isEmpty(sms.getBody())) {
					item.body = "[" + dateFormat.format(new Date(sms.date)) + "]" + sms.getSubject();
				} else {
					item.body = "[" + dateFormat.format(new Date(sms.date)) + "]" + sms.getBody();
				}
				item.number = sms.getReplyTo();
			}

			item.checked = false;
			items.add(item);
		}

		smsAdapter = new DeleteItemAdapter(this);
		listView.setAdapter(smsAdapter);
		smsAdapter.notifyDataSetChanged();
	}

	/**
	 * Starts at 0, matching loadItems leaving every item unchecked.
	 */
	int selectedCount = 0;

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(getString(R.string.delete_part));
		titleBar.setLeftButtonShow(new DeletePartCloseListener(this));

		listView = (ListView) findViewById(R.id.lv);

		deleteButton = (Button) findViewById(R.id.delete);
		deleteButton.setOnClickListener(new DeletePartDeleteClickListener(this));

		selectAllButton = (Button) findViewById(R.id.selete_all);
		selectAllButton.setOnClickListener(new SelectAllListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_harass_delete_part);
		smsList = getIntent().getParcelableArrayListExtra("sms");
		smsRecordStore = renrotec.InterceptMessageStore.getInstance(this);
		smsBlockRecorder = renrotec.SmsHelper.getInstance(this);
		initViews();
		loadItems();
	}
}
