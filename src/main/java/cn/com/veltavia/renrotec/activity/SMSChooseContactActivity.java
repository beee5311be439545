/*
 * Lets the user pick contacts, and for contacts with several numbers a single number, then returns
 * them in the "contactlist" extra with RESULT_OK. Contacts come from SecretDao, sorted by
 * ContactComparator, and can be filtered by a keyword. Selection lives in two collections keyed by
 * list position: selectSet holds the rows shown as checked, and contactMap holds what will be
 * returned. Each reload changes positions, so loadData() re-keys both through remapSelection().
 * Chosen contacts hidden by a search are kept under negative keys, so they are still returned.
 */
package cn.com.veltavia.renrotec.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.ContactAdapter;
import cn.com.veltavia.renrotec.adapter.ContactViewHolder;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.ContactComparator;
import cn.com.veltavia.renrotec.view.LetterChangeListener;
import cn.com.veltavia.renrotec.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class SMSChooseContactActivity extends CommActivity implements
		View.OnClickListener {
	private RelativeLayout rlayoutSearch;
	private EditText etKeyWord;
	private ImageButton btnSearch;
	ListView listView;
	private Button btnAdd, btnCancel;

	ContactAdapter adapter;
	ArrayList<Contact> contactList = new ArrayList<Contact>();

	/**
	 * Positions in contactList whose rows are checked; the adapter receives this set to draw the
	 * checkboxes.
	 */
	HashSet<Integer> selectSet = new HashSet<Integer>();
	/**
	 * Position to returned Contact; a negative key marks a chosen contact the current filter
	 * hides. Its values, not selectSet, make up the result.
	 */
	HashMap<Integer, Contact> contactMap = new HashMap<Integer, Contact>();

	private ContactComparator pinyinComparator;

	private SideBar sideBar;
	private TextView dialog;

	/**
	 * A phoneNumberIndex of -1 stores the listed contact itself. Any other value stores a copy
	 * with the same id and name and only that one number. For example, picking which=1 for a
	 * three-number contact returns just its second number.
	 */
	final void appendContact(int index, int phoneNumberIndex) {
		if (-1 == phoneNumberIndex)
			contactMap.put(index, contactList.get(index));
		else {
			Contact orgContact = contactList.get(index);
			Contact contact = new Contact();
			contact.id = orgContact.id;
			contact.setName(orgContact.getName(true), true);
			contact.contactDatas.add(orgContact.contactDatas
					.get(phoneNumberIndex));
			contactMap.put(index, contact);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_choose_contact);
		initView();
		initListener();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 刷新数据界面
		this.loadData(null);
	}

	/**
	 * A null or empty keyword reloads the full list; otherwise only matches by name or first
	 * number are kept. After sorting, chosen contacts are moved to their new list positions, and
	 * checks are restored from selectSet.
	 */
	private void loadData(String keyWord) {
		// Both branches draw on the full DAO list, since selectLike() reloads it, so a second
		// search never narrows the previous result.
		if (TextUtils.isEmpty(keyWord)) {
			contactList = SecretDao.getContactList();
		} else {
			ArrayList<Contact> newContacts = this.selectLike(keyWord);
			contactList.clear();
			contactList.addAll(newContacts);
		}

		this.rlayoutSearch.setVisibility(View.VISIBLE);
		adapter.clear();
		// Sorting must happen before remapping so the new keys match the positions the adapter
		// will display.
		Collections.sort(contactList, pinyinComparator);
		this.remapSelection();
		adapter.addContacts(contactList);
		adapter.setCheckedPositions(selectSet);
	}

	/**
	 * Finds each chosen contact again by id in the new list; if an id appears twice, the first
	 * match wins. Missing ones get keys -1, -2, … so they collide neither with positions nor with
	 * each other. Example: chosen A and B, a search keeps only A at row 0, giving contactMap {0:A,
	 * -1:B} and selectSet {0}. The stored object is kept, so a single-number copy stays a copy.
	 */
	private void remapSelection() {
		HashMap<Integer, Contact> oldMap = new HashMap<Integer, Contact>(contactMap);
		contactMap.clear();
		selectSet.clear();
		int hidden = -1;
		for (Contact chosen : oldMap.values()) {
			int pos = -1;
			for (int i = 0; i < contactList.size(); i++) {
				if (contactList.get(i).id == chosen.id) {
					pos = i;
					break;
				}
			}
			if (pos >= 0) {
				contactMap.put(pos, chosen);
				selectSet.add(pos);
			} else {
				contactMap.put(hidden--, chosen);
			}
		}
	}

	/**
	 * The name test uses String.contains, so it is case-sensitive. The number test strips spaces
	 * only from the number: "138 1234" becomes "1381234" and matches "81", but a keyword that
	 * contains a space never matches a number.
	 */
	private ArrayList<Contact> selectLike(String keyword) {
		ArrayList<Contact> contacts = new ArrayList<Contact>();
		ArrayList<Contact> list = SecretDao.getContactList();
		for (int i = 0; i < list.size(); i++) {
			Contact contact = list.get(i);
			if (contact.getName(false).contains(keyword)) {
				contacts.add(contact);
			} else {
				// 只比较第一个号码
				for (ContactData contactData : contact.contactDatas) {
					String number = contactData.data.replaceAll(" ", "");
					if (number.contains(keyword)) {
						contacts.add(contact);
					}
					break;
				}
			}
		}
		return contacts;
	}

	/**
	 * 选择联系人电话
	 */
	protected void chooseContactNumberDialog(final ContactViewHolder holder,
			final int index, CharSequence[] items) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle("单选Dialog");
		// which indexes items, which were built in contactDatas order, so appendContact copies the
		// matching number. Cancelling leaves the row unchecked, because the caller already cleared
		// it.
		builder.setSingleChoiceItems(items, 0,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 增加选择对象列表
						selectSet.add(index);
						holder.getCheckBox().setChecked(true);
						appendContact(index, which);
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}

	@Override
	public void initView() {
		rlayoutSearch = (RelativeLayout) findViewById(R.id.sms_choose_contact_rlayout_search);
		etKeyWord = (EditText) findViewById(R.id.sms_choose_contact_et_keyword);
		btnSearch = (ImageButton) findViewById(R.id.sms_choose_contact_btn_search);
		listView = (ListView) findViewById(R.id.sms_choose_contact_listview);
		btnAdd = (Button) findViewById(R.id.sms_choose_contact_btn_add);
		btnCancel = (Button) findViewById(R.id.sms_choose_contact_btn_cancel);

		pinyinComparator = new ContactComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setDialogView(dialog);
		sideBar.setLetterChangeListener(new LetterChangeListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no contact falls under that letter, so the list stays where it is.
				if (position != -1) {
					listView.setSelection(position);
				}
			}
		});
	}

	@Override
	public void initListener() {
		btnSearch.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int index,
					long id) {
				// index is a position in contactList, which is also the order the adapter shows
				// after loadData().
				Contact contact = contactList.get(index);
				if (contact.contactDatas.size() <= 0)
					Toast.makeText(SMSChooseContactActivity.this, "联系人无手机号码",
							Toast.LENGTH_SHORT).show();
				else {
					ContactViewHolder holder = (ContactViewHolder) v.getTag();
					// Every branch below sets the checkbox explicitly afterwards, so the final
					// state does not depend on this toggle.
					holder.getCheckBox().toggle();

					if (!selectSet.contains(index)) {
						// A contact with several numbers is selected only when a number is picked
						// in the dialog; until then it is in neither collection.
						if (contact.contactDatas.size() != 1) {
							String[] items = new String[contact.contactDatas
									.size()];
							for (int i = 0; i < items.length; i++)
								items[i] = contact.contactDatas.get(i).data;
							holder.getCheckBox().setChecked(false);
							chooseContactNumberDialog(holder, index, items);
						} else {
							// 增加选择对象列表
							selectSet.add(index);
							holder.getCheckBox().setChecked(true);

							appendContact(index, -1);
						}
					} else {
						// Deselecting clears both collections so the returned list and the checked
						// rows stay in step.
						selectSet.remove(index);
						contactMap.remove(index);

						holder.getCheckBox().setChecked(false);
					}

					Log.d("SMSChooseContact", "onItemClick() [index:" + index);
				}
			}
		});
	}

	@Override
	public void initData() {
		adapter = new ContactAdapter(this);
		adapter.setCheckVisibility(View.VISIBLE);
		listView.setAdapter(adapter);

		loadData(null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_choose_contact_btn_search: {
			this.loadData(etKeyWord.getText().toString());
		}
			break;
		case R.id.sms_choose_contact_btn_add: {
			// The check uses contactMap, so contacts hidden by a search still count. The returned
			// order follows HashMap iteration, not the list order.
			if (contactMap.size() == 0)
				Toast.makeText(this, "您选择任何联系人", Toast.LENGTH_SHORT).show();
			else {
				Intent data = new Intent();
				ArrayList<Contact> values = new ArrayList<Contact>();
				values.addAll(contactMap.values());
				data.putExtra("contactlist", values);
				setResult(RESULT_OK, data);
				finish();
			}
		}
			break;
		case R.id.sms_choose_contact_btn_cancel: {
			setResult(RESULT_CANCELED);
			finish();
		}
			break;
		default:
			break;
		}
	}
}
