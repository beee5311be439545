/*
 * Shows the phone's contacts in a sorted, checkable list with a letter side bar and a keyword
 * search, and returns the picked contacts to the caller. Tapping a row either stores the whole
 * contact or, when it has several numbers, opens a dialog and stores a copy holding only the
 * chosen number. contactMap (list position to stored contact) and selectSet (checked positions)
 * are shared by the click handler, the dialog and loadData, which re-keys both after each reload.
 * onCreate must run initView, initListener and initData in that order, because the listeners and
 * the adapter need the views found first.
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

/**
 * 
 * @Description: 选择联系人列表
 * @file: FuHaoSMSChooseContactActivity.java
 */
public class FuHaoSMSChooseContactActivity extends CommActivity implements View.OnClickListener{
	
	private ImageButton btnSearch;
	private Button btnAdd,btnCancel;
	private TextView dialog;
	private EditText etKeyWord;
	private RelativeLayout rlayoutSearch;
	private SideBar sideBar;
	
	/**
	 * Keys are list positions, or negative keys for chosen contacts absent from the current list;
	 * its values are exactly what the Add button returns.
	 */
	HashMap<Integer, Contact> contactMap = new HashMap<Integer, Contact>();
	ContactAdapter adapter;
	ListView listView;
	ArrayList<Contact> contactList = new ArrayList<Contact>();
	/**
	 * Positions whose check box is shown checked; unlike contactMap it never holds negative keys.
	 */
	HashSet<Integer> selectSet = new HashSet<Integer>();
	
	// 拼音相关
	private ContactComparator pinyinComparator;
	
	/**
	 * Rebuilds the list: an empty or null keyword reloads every system contact, anything else
	 * keeps only the matches from selectLike. Chosen contacts are then moved to their new list
	 * positions, and checks are restored from selectSet.
	 */
	private void loadData(String keyword){
		if(TextUtils.isEmpty(keyword)){
			contactList = SecretDao.getSystemContacts(this);
		}
		else{
			ArrayList<Contact> tempContacts = selectLike(keyword);
			contactList.clear();
			contactList.addAll(tempContacts);
		}
		
		rlayoutSearch.setVisibility(View.VISIBLE);
		adapter.clear();
		
		// 将list根据pinyinComparator进行排序
		Collections.sort(contactList, pinyinComparator);
		// Must run after sorting, because it looks up each chosen contact's index in the sorted
		// list, and before setCheckedPositions, which reads the rebuilt selectSet.
		remapSelection();
		adapter.addContacts(contactList);
	
		adapter.setCheckedPositions(selectSet);
	}
	
	/**
	 * Re-keys chosen contacts by matching ids against the new list. Example: a contact with id 7
	 * stored under key 3 that now sorts to index 5 is stored under 5, and 5 goes into selectSet;
	 * one filtered out by a search gets key -1, the next -2, so it stays chosen without a visible
	 * check.
	 */
	private void remapSelection(){
		// Copied first because contactMap is cleared and refilled inside the loop.
		HashMap<Integer, Contact> oldMap = new HashMap<Integer, Contact>(contactMap);
		contactMap.clear();
		selectSet.clear();
		int hidden = -1;
		for(Contact chosen : oldMap.values()){
			int pos = -1;
			for(int i=0; i<contactList.size(); i++){
				if(contactList.get(i).id == chosen.id){
					pos = i;
					break;
				}
			}
			if(pos >= 0){
				contactMap.put(pos, chosen);
				selectSet.add(pos);
			}else{
				contactMap.put(hidden--, chosen);
			}
		}
	}
	
	private ArrayList<Contact> selectLike(String str){
		ArrayList<Contact> rsList = new ArrayList<Contact>();
		ArrayList<Contact> srcList = SecretDao.getContactList();
		for(int i=0; i<srcList.size(); i++){
			Contact temp = srcList.get(i);
			// 处理中文名匹配
			if(temp.getName(false).contains(str)){
				rsList.add(temp);
			}
			else{
				// 只匹配第一个号码
				for(ContactData item : temp.contactDatas){
					// Only the first entry of contactDatas is tested, since the loop breaks after
					// one pass whether or not it matched; spaces are stripped from the number
					// before matching.
					if(item.data.replaceAll(" ", "").contains(str)){
						rsList.add(temp);
					}
					break;
				}
			}
		}
		
		return rsList;
	}

	@Override
	public void initView() {
		rlayoutSearch = (RelativeLayout) this
				.findViewById(R.id.sms_choose_contact_rlayout_search);
		etKeyWord = (EditText) this
				.findViewById(R.id.sms_choose_contact_et_keyword);
		btnSearch = (ImageButton) this
				.findViewById(R.id.sms_choose_contact_btn_search);
		listView = (ListView) this
				.findViewById(R.id.sms_choose_contact_listview);
		btnAdd = (Button) this
				.findViewById(R.id.sms_choose_contact_btn_add);
		btnCancel= (Button) this
				.findViewById(R.id.sms_choose_contact_btn_cancel);
		
		
		// 实例化拼音排序比较器
		pinyinComparator = new ContactComparator();
		
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setDialogView(dialog);
		
		//设置右侧触摸监听
		sideBar.setLetterChangeListener(new LetterChangeListener() {
			
			@Override
			public void onTouchingLetterChanged(String s) {
				//该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no entry starts with that letter, so the list is not scrolled.
				if(position != -1){
					listView.setSelection(position);
				}
				
			}
		});
		
	}
	
	/**
	 * 
	 * @Title: appendContact
	 * @Description: 处理多个电话情况
	 * @param position
	 * @param index
	 */
	final void appendContact(int position, int index){
		// -1 means the contact has a single number and is stored as is; any other value indexes
		// its contactDatas.
		if(-1==index){
			contactMap.put(position, contactList.get(position));
		}else{
			// A new Contact carrying only the chosen number, so the list entry itself keeps all of
			// its numbers.
			Contact cont = new Contact();
			Contact srcCont = contactList.get(position);
			cont.id = srcCont.id;								// 联系人ID
			cont.setName(srcCont.getName(true), true);          // 联系人名字
			cont.contactDatas.add(srcCont.contactDatas.get(index));
			
			contactMap.put(position, cont);
		}
	}
	
	
	protected void chooseContactNumberDialog(
			final ContactViewHolder holder, final int position, CharSequence[] nums) {
		
        AlertDialog.Builder customizeDialog = 
                new AlertDialog.Builder(this);
        
        customizeDialog.setIcon(R.drawable.ic_launcher);
        customizeDialog.setTitle("单选Dialog");
    	
        // Item 0 is preselected; which indexes contactDatas directly because nums was filled in
        // the same order. Cancelling leaves the row unchecked and stores nothing.
        customizeDialog.setSingleChoiceItems(nums, 0,
                new DialogInterface.OnClickListener() {
         
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	selectSet.add(position);
            		holder.getCheckBox().setChecked(true);
            		
            		appendContact(position, which);

            		dialog.dismiss();
                }
            });

        customizeDialog.setNegativeButton("取消", null);
        customizeDialog.create().show();
	}

	
	@Override
	public void initData() {
		adapter = new ContactAdapter(this);
		adapter.setCheckVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
		loadData(null);
	}

	@Override
	public void initListener() {
		btnSearch.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				Contact cont = contactList.get(position);
				// Contacts without numbers cannot be chosen.
				if(cont.contactDatas.size() <= 0){
					Toast.makeText(FuHaoSMSChooseContactActivity.this, "联系人无手机号码", Toast.LENGTH_SHORT).show();
					return;
				}
				
				ContactViewHolder holder = (ContactViewHolder) view.getTag();
				// The toggle gives immediate feedback; each branch below then sets the final state
				// explicitly.
				holder.getCheckBox().toggle();
				if(!selectSet.contains(position)){
					if(cont.contactDatas.size() !=1 ){
						// 联系人存在多个手机号码得情况
						int len = cont.contactDatas.size();
						String[] nums = new String[len];
						for(int i =0; i<len; i++){
							nums[i] = cont.contactDatas.get(i).data;
						}
	
						// Stays unchecked until a number is picked in the dialog.
						holder.getCheckBox().setChecked(false);
						chooseContactNumberDialog(holder, position, nums);
					}else{
						selectSet.add(position);
						holder.getCheckBox().setChecked(true);
						
						appendContact(position, -1);
					}
				}else{
					// Removing from both collections keeps them consistent for this position.
					selectSet.remove(position);
					contactMap.remove(position);
					holder.getCheckBox().setChecked(false);
				}
				
				
				Log.d("kuanzheng", "onItemClick() [index:" + position);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sms_choose_contact_btn_add:
			// contactMap is tested rather than selectSet, so contacts hidden by a search still
			// count as chosen.
			if(contactMap.size() == 0){
				Toast.makeText(this, "您选择任何联系人", Toast.LENGTH_SHORT).show();
				return;
			}
			
			Intent data = new Intent();
			ArrayList<Contact> tempList = new ArrayList<Contact>();
			tempList.addAll(contactMap.values());
			data.putExtra("contactlist", tempList);
			
			this.setResult(RESULT_OK, data);
			this.finish();
			break;
		case R.id.sms_choose_contact_btn_cancel:
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		case R.id.sms_choose_contact_btn_search:
			// Filters the list; existing choices survive through remapSelection.
			loadData(etKeyWord.getText().toString());
			break;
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
		// Every resume reloads the full list and drops any search filter; on first start this
		// repeats the load already done in initData.
		loadData(null);
	}

}
