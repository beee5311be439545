/*
 * Lists contacts so the user can pick a number to return to the caller; CloudAnalysisManager opens
 * this screen under request code 200. The contacts list is the object backing ContactListAdapter2,
 * and ContactItemClickListener reads the tapped entry from it by position and casts it to
 * PandoraConfig. Each onResume empties the list and starts a new ContactsLoadTask unless the
 * previous task is still running. Static accessors expose the list, the adapter and a
 * non-cancelable loading dialog.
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

import renrotec.ContactListAdapter2;
import renrotec.LoadingDialog;

public class ContactsActivity extends CloudBase {
	
	private ListView listView;
	
	List contacts;

	private ContactsLoadTask loadTask;

	static ListAdapter getAdapter(ContactsActivity activity) {
		return activity.adapter;
	}

	static List getContacts(ContactsActivity activity) {
		return activity.contacts;
	}

	/**
	 * 返回设为不可取消的加载框
	 */
	static LoadingDialog getLoadingDialog(ContactsActivity activity) {
		activity.loadingDialog.setCancelable(false);
		return activity.loadingDialog;
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		finish();
	}

	private TitleBar titleBar;
	
	/**
	 * 通讯录数据适配器
	 */
	private ListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); // 调用父类的onCreate方法

		// 设置该视图的布局文件
		this.setContentView(R.layout.te_layout_phonemanager_contact_list);

		// 获取布局文件中的ListView控件
		listView = (ListView) findViewById(R.id.list);
		titleBar = (TitleBar) findViewById(R.id.tb);
		// An "isAntitheft" extra of true switches the title; without it the number-picker title is
		// used.
		if(this.getIntent().getBooleanExtra("isAntitheft", false)){
			titleBar.setTitle(this.getString(R.string.antitheft_content));
		}else{
			titleBar.setTitle(this.getString(R.string.checked_phone_number));
		}
		// Finishing here sets no result, so the caller receives the default RESULT_CANCELED, the
		// same as onBackPressed.
		titleBar.setLeftButtonShow(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}});
		contacts = new ArrayList();
		adapter = new ContactListAdapter2(this, R.layout.te_listitem_phonemanager_contact_list, contacts, false);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	protected void onResume() {
		// Because of the status check, a pause and resume during loading neither starts a second
		// task nor clears the list mid-load.
		if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
			contacts.clear();
			loadTask = new ContactsLoadTask(this);
			loadTask.execute();
		}
		super.onResume();
	}

	AdapterView.OnItemClickListener itemClickListener = new ContactItemClickListener(this);

}
