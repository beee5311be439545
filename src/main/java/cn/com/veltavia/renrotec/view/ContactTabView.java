/*
 * Shows and manages the private contact list. mode picks what loadContacts shows. In mode 0 it
 * shows the private list, optionally filtered by keyword, with the search bar shown and check
 * boxes hidden. Mode 1 shows the system contacts with check boxes, and mode 2 the private list
 * with check boxes. Clicks and dialogs are handled by listener objects handed this view, which
 * read and change package-visible fields such as mode, contacts and selectedPositions.
 * selectedPositions holds indexes into contacts, so it matches only the list loadContacts last
 * built; importSelected and reset clear it and return to mode 0.
 */
package cn.com.veltavia.renrotec.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.ContactAdapter;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.util.ContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public class ContactTabView extends LinearLayout {

	protected static final String TAG = null;

	Context context;

	/** 当前模式 */
	int mode = 0;

	/** 侧边栏快速导航 */
	private SideBar sideBar;

	/** 侧边栏字母对话框 */
	private TextView dialogText;

	/** 联系人列表 */
	ListView listView;

	/** 显示联系人的适配器 */
	ContactAdapter adapter;

	/** 比较器类 */
	private ContactComparator contactComparator;

	/** 添加按钮 */
	private ImageButton addButton;

	/** 搜索按钮 */
	private ImageButton searchButton;

	/** 删除联系人的按钮 */
	private ImageButton deleteButton;

	/** 搜索对话框 */
	private LinearLayout searchLayout;
	/** 删除对话框 */
	LinearLayout deleteLayout;

	/** 关键字输入框 */
	EditText keywordEdit;

	/** 联系人以及对应的电话号码 */
	ArrayList<Contact> contacts = new ArrayList<Contact>();

	/** 选中的位置 */
	HashSet<Integer> selectedPositions = new HashSet<Integer>();

	/** 全选 button */
	Button selectAllButton;

	/** 确认删除button */
	private Button confirmDeleteButton;
	Button importSelectAllButton;
	boolean selectAllOnNextClick = true;

	private LayoutInflater inflater;

	OnClickListener clickListener = new ContactActionClickListener(this);

	public ContactTabView(Context context) {
		super(context);
		init(context);
	}

	public ContactTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * The layout is inflated before any findViewById so the lookups find this view's children. The
	 * adapter is set on the list before the closing loadContacts call fills it.
	 */
	private void init(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.contact_tab_view, this);

		searchLayout = (LinearLayout) findViewById(R.id.contact_rlayout_search);
		keywordEdit = (EditText) findViewById(R.id.contact_et_keyword);
		searchButton = (ImageButton) findViewById(R.id.contact_btn_search);
		addButton = (ImageButton) findViewById(R.id.contact_btn_add);

		contactComparator = new ContactComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setDialogView(dialogText);

		deleteButton = (ImageButton) findViewById(R.id.ib_delete);

		deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
		selectAllButton = (Button) findViewById(R.id.bt_select_all);
		confirmDeleteButton = (Button) findViewById(R.id.bt_delete_confirm);
		importSelectAllButton = (Button) findViewById(R.id.bt_import_select_all);

		sideBar.setLetterChangeListener(new SideBarLetterListener(this));
		listView = (ListView) findViewById(R.id.contact_listview);

		searchButton.setOnClickListener(clickListener);
		addButton.setOnClickListener(clickListener);

		deleteButton.setOnClickListener(clickListener);
		selectAllButton.setOnClickListener(clickListener);
		confirmDeleteButton.setOnClickListener(clickListener);
		importSelectAllButton.setOnClickListener(clickListener);

		listView.setOnItemClickListener(new ContactItemClickListener(this));
		listView.setOnItemLongClickListener(new ContactItemLongClickListener(
				this));

		adapter = new ContactAdapter(this.context);
		listView.setAdapter(adapter);

		loadContacts((String) null);
	}

	/**
	 * Rebuilds the list for the current mode, sorts it and hands it to the adapter along with the
	 * selected positions; an unknown mode keeps the previous contacts. In mode 0, a keyword keeps
	 * a contact when its name contains it, or when any number contains it once spaces are removed.
	 * For example, keyword "234" matches the number "12 34", which becomes "1234".
	 */
	void loadContacts(String keyword) {
		switch (mode) {
		case 0:
			if (!TextUtils.isEmpty(keyword)) {
				ArrayList<Contact> filteredContacts = new ArrayList<Contact>();
				// This local list shadows the field; the field is refilled in place after the
				// loop.
				ArrayList<Contact> contacts = SecretDao.getContactList();
				for (int index = 0; index < contacts.size(); index++) {
					Contact contact = contacts.get(index);
					if (contact.getName(false).contains(keyword)) {
						filteredContacts.add(contact);
					} else {
						// Every ContactData entry is compared until one matches.
						Iterator<ContactData> iter = contact.contactDatas
								.iterator();
						while (iter.hasNext()) {
							ContactData contactData = iter.next();
							String phone = contactData.data.replaceAll(" ", "");
							if (phone.contains(keyword)) {
								filteredContacts.add(contact);
								break;
							}
						}
					}
				}
				// This branch refills the existing list object, while the other branches assign a
				// new list to the field.
				this.contacts.clear();
				this.contacts.addAll(filteredContacts);
			} else {
				this.contacts = SecretDao.getContactList();
			}
			this.searchLayout.setVisibility(View.VISIBLE);
			this.adapter.setCheckVisibility(View.GONE);
			break;
		case 1:
			this.contacts = SecretDao.getSystemContacts(this.context);
			this.searchLayout.setVisibility(View.GONE);
			this.adapter.setCheckVisibility(View.VISIBLE);
			break;
		case 2:
			this.searchLayout.setVisibility(View.GONE);
			this.contacts = SecretDao.getContactList();
			this.adapter.setCheckVisibility(View.VISIBLE);
			break;
		}
		// The adapter is cleared first so entries do not pile up across reloads. Sorting after the
		// mode branch orders the filtered, system and full lists the same way.
		this.adapter.clear();
		Collections.sort(this.contacts, this.contactComparator);
		this.adapter.addContacts(this.contacts);
		// The positions are passed as they stand and are not checked against the new list.
		this.adapter.setCheckedPositions(this.selectedPositions);
	}

	/** 选择导入或新建联系人的对话框 */
	void showAddContactDialog() {
		// Reuses a two-button dialog layout whose title and buttons are relabelled for import and
		// new contact. The dialog is shown before its views are looked up, and each listener
		// receives it.
		Dialog dialog = new Dialog(this.context, R.style.deleteContactDialog);
		dialog.setContentView(R.layout.pic_select_dialog);
		dialog.show();
		Button btn_import = (Button) dialog.findViewById(R.id.pic_select_btn_camera);
		Button btn_new = (Button) dialog.findViewById(R.id.pic_select_btn_pic);
		((TextView) dialog.findViewById(R.id.tv_title)).setText("添加联系人");
		btn_import.setBackgroundResource(R.drawable.confirm);
		btn_import.setText("导入联系人");
		btn_new.setBackgroundResource(R.drawable.cancle);
		btn_new.setText("新建联系人");
		btn_import.setOnClickListener(new OpenImportActivityListener(this, dialog));
		btn_new.setOnClickListener(new OpenContactEditListener(this, dialog));
	}


	/** 刷新页面 */
	public final void refresh() {
		loadContacts((String) null);
	}

	/**
	 * Each listener gets the dialog, and all but cancel also get position, so position must still
	 * index contacts when a button is pressed.
	 */
	protected final void showLongClickDialog(final int position) {
		// 给用户选择的对话框，选择完用户之后 关闭
		final Dialog dialog = new Dialog(this.context, R.style.deleteContactDialog);
		dialog.setContentView(R.layout.activity_contact_longclick);
		dialog.show();

		// 拿到对话框的各种组件
		Button btn_call = (Button) dialog.findViewById(R.id.contact_btn_call); // 拨打电话按钮
		Button btn_export = (Button) dialog
				.findViewById(R.id.contact_btn_export);
		Button btn_del = (Button) dialog.findViewById(R.id.contact_btn_del);
		Button btn_call_history = (Button) dialog
				.findViewById(R.id.contact_btn_call_history);
		Button btn_cancle = (Button) dialog.findViewById(R.id.contact_btn_cancle); // 取消按钮

		// 添加各个监听事件
		btn_call.setOnClickListener(new CallContactListener(this, position, dialog));
		btn_export.setOnClickListener(new DeleteContactAtListener(this, dialog,
				position));

		btn_del.setOnClickListener(new DeleteSingleContactListener(this, position,
				dialog));
		btn_call_history
				.setOnClickListener(new OpenCallHistoryListener(this, position, dialog));

		btn_cancle.setOnClickListener(new DismissDialogListener(this, dialog));

	}

	// 将联系人导出到手机联系人
	protected final void exportContact(Contact contact, long contactId) {
		// contactId is passed straight through; exportContactAt passes 0.
		boolean saveResult = SecretDao.saveSystemContact(this.context, contact,
				contactId);

		// Only reports the result in a toast; deleting the private copy is left to the caller, as
		// exportContactAt does.
		String str = saveResult ? "成功" : "失败";
		Toast.makeText(this.context, "导出联系人[" + contact.getName(false) + "] " + str,
				Toast.LENGTH_SHORT).show();
	}

	/** 导入选中的联系人 */
	public final void importSelected() {
		// For each selected position, in HashSet order, the contact is inserted into the private
		// store with its id set to 0, and its old id is kept in ids. A follow-up dialog hands ids
		// to ContactImportConfirmListener. The toast counts selected positions, and the selection
		// is then cleared and mode set to 0 without reloading the list.
		ArrayList<Long> ids = new ArrayList<Long>();
		if (this.selectedPositions.size() > 0) {
			for (Integer i : this.selectedPositions) {
				if(this.contacts!=null && this.contacts.size()>=i){
					Contact contact = this.contacts.get(i);
					ids.add(contact.id);
					contact.id = 0; // 系统联系人的id不能作私密库的id，由私密库另配
					SecretDao.insertContact(contact);
				}
			}
			
			Toast.makeText(this.context, "导入" + this.selectedPositions.size() + "条联系人", Toast.LENGTH_SHORT).show();
			final Dialog dialog = new Dialog(this.context, R.style.deleteContactDialog);
			dialog.setContentView(R.layout.activity_contact_del_sys);
			dialog.show();
			Button btn_del = (Button) dialog
					.findViewById(R.id.contact_btn_del_sys_del);
			Button btn_cancel = (Button) dialog
					.findViewById(R.id.contact_btn_del_sys_cancel);
			btn_del.setOnClickListener(new ContactImportConfirmListener(this, dialog, ids));
			btn_cancel.setOnClickListener(new ImportCancelListener(this, dialog));
			this.mode = 0;
			this.selectedPositions.clear();
		} else {
			Toast.makeText(this.context, "无选中联系人", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 导出联系人
	 */
	protected final void exportContactAt(int pos) {
		// Looks up a system contact by the name from getName(true). When one exists, a dialog lets
		// the user choose and its listeners get both contacts. Otherwise the contact is exported
		// with id 0, removed from the private store and the list reloaded; the save result only
		// drives the toast, and the delete runs either way.
		final Contact contact = this.contacts.get(pos);
		final Contact systemContact = SecretDao.getContactByName(this.context,
				contact.getName(true));
		if (systemContact != null) {
			View layout = this.inflater.inflate(
					R.layout.activity_contact_repeated, null);
			Button btn_contine = (Button) layout
					.findViewById(R.id.contact_btn_contine);
			Button btn_merge = (Button) layout.findViewById(R.id.contact_btn_merge);

			final AlertDialog dialog = new AlertDialog.Builder(this.context)
					.setView(layout)
					.setTitle(
							"系统通讯录已存在联系人:["
									+ systemContact.getName(false) + "]")
					.setNeutralButton("取消",
							new ContactRepeatCancelListener(this)).show();
			btn_contine
					.setOnClickListener(new ContactDeleteConfirmListener(this,
						dialog, contact));
			btn_merge.setOnClickListener(new ContactDeleteByIdListener(this,
					dialog, contact, systemContact));
		} else {
			exportContact(contact, 0);
			SecretDao.deleteContact(contact.id);
			refresh();
		}
	}

	/**
	 * Returns to mode 0 with no selection and the delete bar hidden, then reloads. In mode 0,
	 * loadContacts sets check visibility to GONE, which overrides the VISIBLE set just before.
	 */
	public final void reset() {
		this.mode = 0;
		this.selectedPositions.clear();
		this.deleteLayout.setVisibility(View.GONE);
		this.adapter.setCheckVisibility(View.VISIBLE);
		this.adapter.notifyDataSetChanged();
		
		loadContacts((String) null);
	}

	/**
	 * Only stores the value; the list changes on the next loadContacts or refresh.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final int getMode() {
		return this.mode;
	}

	public final Button getImportSelectAllButton() {
		return this.importSelectAllButton;
	}
}
