/*
 * Shows the system contacts, read through SecretDao.getSystemContacts and sorted by
 * ContactComparator, in a list with a letter side bar for jumping to a letter. Tapping a row opens
 * ContactDetailActivity for that contact. onCreate calls initView, initListener and initData in
 * that order, because listeners need the views and the adapter is created last. Back and the
 * title's left button both just finish.
 */
package cn.com.veltavia.renrotec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.ContactAdapter;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.ContactComparator;
import cn.com.veltavia.renrotec.view.LetterChangeListener;
import cn.com.veltavia.renrotec.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class FuHaoContactActivity extends CommActivity implements View.OnClickListener {

	ContactAdapter adapter;
	ListView listView;

	protected static final String TAG = null;
	public static final int STATUS_NOMARL = 0;

	private ContactComparator pinyinComparator;
	private SideBar sideBar;
	private TextView dialog;
	ArrayList<Contact> contactList = new ArrayList<Contact>();

	/**
	 * Handed to the adapter as its checked positions on every load.
	 */
	private HashSet<Integer> selectSet = new HashSet<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuhao_contact);

		initView();
		initListener();
		initData();

	}

	@Override
	public void initView() {
		pinyinComparator = new ContactComparator();

		sideBar = (SideBar) findViewById(R.id.contact_fuhao_sidrbar);
		dialog = (TextView) findViewById(R.id.contact_fuhao_dialog);
		sideBar.setDialogView(dialog);

		sideBar.setLetterChangeListener(new LetterChangeListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// getPositionForSection returns -1 when no contact falls under the touched letter,
				// and the list is then left where it is.
				if (position != -1) {
					listView.setSelection(position);
				}

			}
		});

		listView = (ListView) findViewById(R.id.contact_fuhao_listview);

	}

	@Override
	public void initListener() {
		findViewById(R.id.comm_title_btn_left).setOnClickListener(this);
		// 点击跳到详细信息
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(FuHaoContactActivity.this,
						ContactDetailActivity.class);
				// The position indexes contactList, which was sorted before being handed to the
				// adapter, so rows and list entries line up.
				intent.putExtra("key_contact", contactList.get(position));
				startActivity(intent);
			}

		});

	}

	@Override
	public void initData() {
		adapter = new ContactAdapter(this, (byte) 0);
		listView.setAdapter(adapter);
		loadData();

	}

	public void loadData() {
		loadData(null);
	}

	private void loadData(String call_type) {

		// Each call replaces contactList with a fresh query. The adapter is cleared before the new
		// contacts are added, so repeated loads do not duplicate rows.
		contactList = SecretDao.getSystemContacts(this);

		adapter.setCheckVisibility(View.VISIBLE);
		adapter.clear();

		// 根据a-z进行排序源数据
		Collections.sort(contactList, pinyinComparator);
		adapter.addContacts(contactList);
		adapter.setCheckedPositions(selectSet);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.comm_title_btn_left:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes directly and reports the key as handled.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
