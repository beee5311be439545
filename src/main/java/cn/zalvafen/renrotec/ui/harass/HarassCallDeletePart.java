/*
 * Shows the calls handed over in the intent as a checkable list for deleting some of them.
 * onCreate reads the calls first. initViews then finds the list view and wires the delete and
 * select-all buttons. initList builds one unchecked item per call before attaching the adapter.
 * items stays index-aligned with calls, and selectedCount starts at zero to match the
 * all-unchecked list.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.pandora.CallHistory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import renrotec.CallHistoryManager;
import renrotec.ContactManager2;

public class HarassCallDeletePart extends Activity {

	ArrayList<CallHistory> calls;
	CallHistoryManager callDao;
	private ListView listView;
	CallDeleteAdapter adapter;
	private Button deleteButton;
	private Button selectAllButton;
	List<CallDeleteItem> items;
	private TitleBar titleBar;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");

	/**
	 * current selected items' number
	 */
	int selectedCount = 0;

	private void initList() {
		items = new ArrayList<CallDeleteItem>();
		for (CallHistory call : calls) {
			CallDeleteItem item = new CallDeleteItem(this);
			String name = ContactManager2.getInstance(this).getContactName(
					call.number);
			// A null or empty contact name falls back to the number, so every row has a title.
			if (null != name && !"".equals(name)) {
				item.title = name;
			} else {
				item.title = call.number;
			}
			// The body shows month, day and time without the year, in the default time zone.
			item.body = dateFormat.format(new Date(call.time));
			item.checked = false;
			items.add(item);
		}
		adapter = new CallDeleteAdapter(this);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setTitle(getString(R.string.delete_part));
		titleBar.setLeftButtonShow(new CallDeleteCloseListener(this));
		listView = (ListView) findViewById(R.id.lv);
		deleteButton = (Button) findViewById(R.id.delete);
		deleteButton.setOnClickListener(new CallDeleteButtonListener(this));
		selectAllButton = (Button) findViewById(R.id.selete_all);
		selectAllButton.setOnClickListener(new SelectAllCallsListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get all the calls from the last activity
		calls = getIntent().getParcelableArrayListExtra("call");
		setContentView(R.layout.te_activity_harass_delete_part);
		callDao = CallHistoryManager.getInstance(this);
		initViews();
		// initViews must run first because initList attaches the adapter to listView.
		initList();
	}
}
