/*
 * Lists SMS records so the user can pick a number to return to the caller; CloudAnalysisManager
 * opens this screen under request code 200. The records list is the same object given to
 * SmsRecordAdapter, and taps go to SmsItemClickListener. Each onResume empties the list and starts
 * a new SmsLogLoadTask unless the previous one is still running. Static accessors expose the list,
 * the adapter and a non-cancelable loading dialog.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;

import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.LoadingDialog;
import renrotec.SmsRecordAdapter;

public class SmsLogActivity extends CloudBase {

	private ListView listView;
	private TitleBar titleBar;

	/**
	 * 短消息数据适配器
	 */
	private ListAdapter adapter;

	List records;

	private SmsLogLoadTask loadTask;

	static List getRecords(SmsLogActivity activity) {
		return activity.records;
	}

	static ListAdapter getAdapter(SmsLogActivity activity) {
		return activity.adapter;
	}

	/**
	 * 返回设为不可取消的加载框
	 */
	static LoadingDialog getLoadingDialog(SmsLogActivity activity) {
		activity.loadingDialog.setCancelable(false);
		return activity.loadingDialog;
	}

	@Override
	public void onBackPressed() {
		// The cancel is set explicitly, matching the caller's rule that only RESULT_OK starts a
		// lookup.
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
		// Finishes with no result set, so the caller receives the default RESULT_CANCELED.
		titleBar.setLeftButtonShow(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		records = new ArrayList();

		adapter = new SmsRecordAdapter(this, R.layout.te_listitem_phonemanager_sms_list, records, false);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 当返回短消息屏幕时重新刷新短消息数据
	 */
	@Override
	protected void onResume() {
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			records.clear();
			loadTask = new SmsLogLoadTask(this);
			loadTask.execute("");
		}

		super.onResume();
	}

	/**
	 * A field initializer, so it is already set at construction, before onCreate registers it.
	 */
	AdapterView.OnItemClickListener itemClickListener = new SmsItemClickListener(this);
}
