/*
 * Form that creates a new contact or edits one passed in, chosen by the KEY_ACTION extra, which
 * defaults to ACTION_ADD. Each data entry gets an inflated row with a type spinner and a value
 * field. The row's widgets are kept as a ContactDataItem in contactDataItems, while its
 * ContactData stays in contact.contactDatas. Saving requires a name, rebuilds contactDatas from
 * the rows, and passes the contact to SecretDao for insert or update before closing. onCreate runs
 * initView, initListener and initData in that order, because initData fills the views found by
 * initView.
 */
package cn.com.veltavia.renrotec.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;

public class ContactEditActivity extends CommActivity implements OnClickListener {

    public static final String KEY_ACTION = "key_action";
    public static final String KEY_CONTACT = "key_contact";
    public static final int ACTION_ADD = 0;
    public static final int ACTION_EDIT = 1;

    LinearLayout llayoutData;
    private Button btnAddItem;
    private Button btnCreate;
    private Button btnCancle;
    private TextView tvTitle;
    private EditText etName;
    private EditText etTel, etEmail, etCompany;

    Contact contact = new Contact();
    /**
     * One item per visible data row, in display order; this list, not contact.contactDatas, is
     * what buildContactData saves.
     */
    ArrayList<ContactDataItem> contactDataItems = new ArrayList<ContactDataItem>();

    private int action = ACTION_ADD;
    private ArrayAdapter adapterType;
    /**
     * Spinner labels, where position p stands for data type p + 1, so the second label is type 2.
     * The order must match the type numbering used by setSelection and buildContactData.
     */
    private String[] types = {"住宅", "手机", "单位", "单位传真", "住宅传真", "寻呼机", "其他", "回拨号码",
            "车载电话", "公司总机", "ISDN", "总机", "其他传真", "无线装置", "电报", "TTY_TDD", "单位手机",
            "单位寻呼机", "助理手机", "彩信",};

    /**
     * Appends a blank entry and its row with id -1, so the saved entry carries no existing id.
     */
    private void addItem() {
        ContactData contactData = new ContactData();
        contact.contactDatas.add(contactData);
        addItem2View(-1, contact.contactDatas.size() - 1,
                contactData);
    }

    /**
     * Inflates one editable row for data, binds the shared type adapter, records the widgets in
     * contactDataItems and adds the row to llayoutData. The delete button removes the entry, the
     * item and the view together. The index i is used only to return i + 1, which loadData keeps
     * as a running count.
     */
    private int addItem2View(long id, int i, final ContactData data) {
        final View v = LayoutInflater.from(this).inflate(
                R.layout.activity_contactdata_edit_cell, null);
        final Spinner spType = (Spinner) v
                .findViewById(R.id.contactdata_edit_sp_type);
        final EditText etData = (EditText) v
                .findViewById(R.id.contactdata_edit_et_data);
        final ImageButton btnDel = (ImageButton) v
                .findViewById(R.id.contactdata_edit_btn_del);
        spType.setAdapter(adapterType);
        final ContactDataItem item = new ContactDataItem(this, id, spType, etData);
        contactDataItems.add(item);
        btnDel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                contact.contactDatas.remove(data);
                contactDataItems.remove(item);
                llayoutData.removeView(v);
            }
        });
        // Type t selects position t - 1, e.g. type 2 selects the second label.
        spType.setSelection(data.type - 1);
        etData.setText(data.data);
        llayoutData.addView(v);
        return i + 1;
    }

    private void buildContactData() {
        // Entries are rebuilt from the rows, so values typed into the views replace the old ones
        // and deleted rows are dropped. Each entry keeps the id its row was built with.
        contact.contactDatas.clear();
        if (contactDataItems.size() > 0) {
            for (ContactDataItem item : contactDataItems) {
                // Inverse of setSelection(type - 1): position 0 gives type 1.
                int type = item.spType.getSelectedItemPosition() + 1;
                String data = item.etData.getText().toString();
                contact.contactDatas.add(new ContactData(item.contactDataID, type, data));
            }
        }
    }

    private void createContact() {
        String name = etName.getText().toString();
        // An empty name only shows a toast; nothing is saved and the screen stays open.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getBaseContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
        } else {
            contact.setName(name, false);
            buildContactData();
            // When adding, tel, email and company are set only when their field is non-empty.
            // When editing they are always set, so clearing a field removes the previous value.
            if (action == ACTION_EDIT || !TextUtils.isEmpty(etTel.getText().toString())) {
                contact.setTel(etTel.getText().toString());
            }
            if (action == ACTION_EDIT || !TextUtils.isEmpty(etEmail.getText().toString())) {
                contact.setEmail(etEmail.getText().toString());
            }
            if (action == ACTION_EDIT || !TextUtils.isEmpty(etCompany.getText().toString())) {
                contact.setCompany(etCompany.getText().toString());
            }
            // Add inserts a new contact; edit updates the one received in the extra.
            if (action == ACTION_ADD) {
                SecretDao.insertContact(contact);
            }
            if (action == ACTION_EDIT) {
                SecretDao.updateContact(contact);
            }
            // Only a successful save closes the screen.
            finish();
        }
    }

    /**
     * Shows the title and rows for the current action. Add leaves the text fields empty and shows
     * the rows already in contactDatas with id -1. Edit fills every field from the contact and
     * gives each row the entry's rawContactID as its id. Both clear the views and contactDataItems
     * first, so rows are not doubled.
     */
    private void loadData() {
        switch (action) {
            case ACTION_ADD:
                btnCreate.setVisibility(View.VISIBLE);
                tvTitle.setText("新建联系人");
                llayoutData.removeAllViews();
                contactDataItems.clear();
                int i = 0;
                for (ContactData contactData : contact.contactDatas) {
                    i = addItem2View(-1, i, contactData);
                }
                break;
            case ACTION_EDIT:
                btnCreate.setVisibility(View.VISIBLE);
                tvTitle.setText("编辑联系人");
                etTel.setText(contact.getTel());
                etEmail.setText(contact.getEmail());
                etCompany.setText(contact.getCompany());
                etName.setText(contact.getName(false));
                llayoutData.removeAllViews();
                contactDataItems.clear();
                // i was declared in the ACTION_ADD case, and the cases of a switch share one
                // scope, so here it is only reset.
                i = 0;
                for (ContactData contactData : contact.contactDatas) {
                    i = addItem2View(contactData.rawContactID, i, contactData);
                }
                break;
        }
    }

    @Override
    public void initData() {
        action = getIntent().getIntExtra(KEY_ACTION, ACTION_ADD);
        Log.d("devtag", "action:" + action);
        if (action == ACTION_EDIT) {
            // Edit replaces the empty default contact with the one passed in.
            contact = (Contact) getIntent().getSerializableExtra(KEY_CONTACT);
        }
        if (action == ACTION_ADD) {
            // Add starts with one blank data row.
            contact.contactDatas.add(new ContactData());
        }
        // The adapter must exist before loadData, since addItem2View sets it on every row's
        // spinner.
        adapterType = new ArrayAdapter(this, R.layout.spinner_text, types);
        adapterType.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        loadData();
    }

    @Override
    public void initListener() {
        btnAddItem.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
        etTel = (EditText) findViewById(R.id.contact_edit_et_tel);
        etName = (EditText) findViewById(R.id.contact_edit_et_name);
        etEmail = (EditText) findViewById(R.id.contact_edit_et_email);
        etCompany = (EditText) findViewById(R.id.contact_edit_et_company);
        btnAddItem = (Button) findViewById(R.id.contact_edit_btn_additem);
        btnCreate = (Button) findViewById(R.id.contact_edit_btn_create);
        btnCancle = (Button) findViewById(R.id.contact_edit_btn_cancle);
        llayoutData = (LinearLayout) findViewById(R.id.contact_edit_llayot_data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comm_title_btn_left:
                finish();
                break;
            case R.id.contact_edit_btn_additem:
                addItem();
                break;
            case R.id.contact_edit_btn_create:
                createContact();
                break;
            case R.id.contact_edit_btn_cancle:
                finish();
                break;
            case R.id.comm_title_btn_right:
                // the title's right button has no action here
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("devtag", "ContactEditActivity.onCreate()");
        setContentView(R.layout.activity_contact_edit);
        initView();
        initListener();
        initData();
    }
}
