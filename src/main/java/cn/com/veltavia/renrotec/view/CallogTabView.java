/*
 * Shows the call history list with delete and select-all buttons. init inflates the layout and
 * gives both buttons one shared click listener. It also sets an item listener on the list and
 * binds a CallLogAdapter that is handed this view. setCallHistory copies the given list into
 * callHistory in reverse order and tells the adapter to redraw.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.CallHistoryData;

import java.util.ArrayList;
import java.util.Collections;

//通话记录
public class CallogTabView extends LinearLayout {

	Context context;
	Button deleteButton;
	Button selectAllButton;
	private ListView listView;
	CallLogAdapter callLogAdapter;
	private LayoutInflater inflater;
	public boolean selectable = true;

	/**
	 * Updated in place and never reassigned here, so a reference taken to it stays current.
	 */
	ArrayList<CallHistoryData> callHistory = new ArrayList<CallHistoryData>();

	/** 是否全选 */
	boolean checked = false;

	/**
	 * One listener instance serves both buttons and is handed this view.
	 */
	OnClickListener clickListener = new CallogClickListener(this);

	public CallogTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CallogTabView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.callog_tab_view, this);

		deleteButton = (Button) findViewById(R.id.callog_tab_delete);
		selectAllButton = (Button) findViewById(R.id.callog_tab_all);

		listView = (ListView) findViewById(R.id.contactHistoryListView);

		callLogAdapter = new CallLogAdapter(this, this.context);
		listView.setAdapter(callLogAdapter);

		deleteButton.setOnClickListener(clickListener);
		selectAllButton.setOnClickListener(clickListener);

		listView.setOnItemClickListener(new CallogItemClickListener(this));

	}

	/**
	 * Clears and refills rather than reassigning. Reversing puts the input's last element first,
	 * so input [a, b, c] shows as c, b, a.
	 */
	public final void setCallHistory(ArrayList<CallHistoryData> callHistory) {
		this.callHistory.clear();
		this.callHistory.addAll(callHistory);

		Collections.reverse(this.callHistory);

		this.callLogAdapter.notifyDataSetChanged();
	}

}
