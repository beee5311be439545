/*
 * Shows call records in a list so the user can pick a number for CloudAnalysisManager, which opens
 * this screen with request code 200. The records list is the same object given to
 * CallRecordAdapter, so clearing or filling it changes what the list shows. Each onResume clears
 * it and starts a new CallLogLoadTask unless one is still running. Static accessors expose the
 * list, the adapter and a non-cancelable loading dialog, and a tap returns the chosen number
 * through CallLogItemClickListener.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;

import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.CallRecordAdapter;
import renrotec.LoadingDialog;

public class CallsLogActivity extends CloudBase {
	
	private ListView listView;
	
	private TitleBar titleBar;
	
	/**
	 * 通话记录数据适配器
	 */
	private ListAdapter adapter;
	
	List records;

	private CallLogLoadTask loadTask;

	static List getRecords(CallsLogActivity activity) {
		return activity.records;
	}

	static ListAdapter getAdapter(CallsLogActivity activity) {
		return activity.adapter;
	}

	/**
	 * 返回设为不可取消的加载框
	 */
	static LoadingDialog getLoadingDialog(CallsLogActivity activity) {
		activity.loadingDialog.setCancelable(false);
		return activity.loadingDialog;
	}

	@Override
	public void onBackPressed() {
		// The cancel is set explicitly because CloudAnalysisManager.onActivityResult acts only on
		// RESULT_OK, so backing out leaves its search box alone.
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // 调用父类的onCreate方法

		// 设置该视图的布局文件
		this.setContentView(R.layout.te_layout_phonemanager_contact_list);

		titleBar = (TitleBar) findViewById(R.id.tb);

		// 获取布局文件中的ListView控件
		listView = (ListView) findViewById(R.id.list);

		titleBar.setTitle(getString(R.string.checked_phone_number));
		titleBar.setLeftButtonShow(new BackButtonListener(this));
		
		records = new ArrayList();

		adapter = new CallRecordAdapter(this, R.layout.te_listitem_phonemanager_record_call, records, false);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);

	}

	/**
	 * 返回该界面时清空列表并重新加载通话记录
	 */
	@Override
	protected void onResume() {
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			records.clear();
			loadTask = new CallLogLoadTask(this);
			loadTask.execute("");
		}
		super.onResume();
	}

	AdapterView.OnItemClickListener itemClickListener = new CallLogItemClickListener(this);

}
