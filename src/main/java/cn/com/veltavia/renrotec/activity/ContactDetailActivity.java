/*
 * Shows one contact, read from the KEY_CONTACT intent extra, as disabled fields plus one inflated
 * label row per data entry. onCreate sets the layout, then initView finds the views, initListener
 * binds this activity as click handler, and initData loads the contact and fills the views, so
 * loadData relies on the views being found first. The title's left button closes the screen, and
 * the right one opens ContactEditActivity in edit action with the same contact. The outcall and
 * sendmsg areas dial or open the SMS list for the first data entry. callSMSDialog offers call and
 * SMS choices for a given number in a dialog.
 */
package cn.com.veltavia.renrotec.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.bean.ContactData;
import cn.com.veltavia.renrotec.bean.ContactDataType;

public class ContactDetailActivity extends CommActivity implements
		OnClickListener {
	public static final String KEY_CONTACT = "key_contact";
	private ImageView ivPhoto;
	private TextView etName;
	private LinearLayout llayoutData;
	private ImageButton btnLeft;
	private Button btnRight;
	private LinearLayout outcall;
	private LinearLayout sendmsg;
	private TextView tvTitle;
	/**
	 * Placeholder until initData replaces it with the intent extra.
	 */
	private Contact contact = new Contact();
	private EditText etTel,etEmail,etCompany;

	/**
	 * Copies the contact into the views and disables the name, email and company fields. Old rows
	 * are removed before inflating, so calling it again does not duplicate them. Each row shows
	 * the label ContactDataType.typeMap gives for the entry's type, next to the entry's data.
	 */
	private void loadData() {
		etEmail.setText(contact.getEmail());
		etCompany.setText(contact.getCompany());
		Log.i("devtag", "email："+contact.getEmail()+"company"+contact.getCompany());
		etEmail.setEnabled(false);
		etCompany.setEnabled(false); 
		tvTitle.setText("联系人");
		etTel.setText(contact.getTel());
		llayoutData.removeAllViews();
		for (ContactData contactData : contact.contactDatas) {
			View v = LayoutInflater.from(this).inflate(
					R.layout.activity_contactdata_cell, null);
			TextView tvType = (TextView) v
					.findViewById(R.id.contactdata_tv_type);
			TextView etData = (TextView) v
					.findViewById(R.id.contactdata_et_data);
			tvType.setText(ContactDataType.typeMap.get(contactData.type));
			etData.setText(contactData.data);
			llayoutData.addView(v);
		}
		etName.setText(contact.getName(false));
		etName.setEnabled(false);
	}
	/**
	 * Shows a dialog with call, SMS and cancel buttons. The buttons are looked up after show()
	 * from the dialog's own content view, and each listener dismisses the dialog.
	 */
	protected void callSMSDialog(final long contactDataId,final String number) {
		final Dialog dialog = new Dialog(this, R.style.deleteContactDialog);
		dialog.setContentView(R.layout.activity_contactdetail_callsms);
		dialog.show();
		Button callBtn = (Button) dialog.findViewById(R.id.contactdetail_btn_call);
		Button smsBtn = (Button) dialog.findViewById(R.id.contactdetail_btn_sms);
		Button cancleBtn = (Button) dialog.findViewById(R.id.contactdetail_btn_cancle);
		callBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				// ACTION_CALL dials at once rather than opening the dialer, which needs the
				// CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
				startActivity(intent);
				dialog.dismiss();
			}
		});
		smsBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					// The SMS list receives the given id under the extra "contact_data_id". This
					// screen then closes, so back from the SMS list skips it.
					Intent intent = new Intent(ContactDetailActivity.this, SMSListActivity.class);
					intent.putExtra("contact_data_id", contactDataId);
					startActivity(intent);
					dialog.dismiss();
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		cancleBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
	}
	@Override
	public void initData() {
		// The extra must hold a Contact, since loadData reads it without a null check.
		contact = (Contact) getIntent().getSerializableExtra(KEY_CONTACT);
		loadData();
	}

	@Override
	public void initListener() {
		btnLeft.setOnClickListener(this);
		btnRight.setOnClickListener(this);
		outcall.setOnClickListener(this);
		sendmsg.setOnClickListener(this);
	}

	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		btnRight = (Button) findViewById(R.id.comm_title_btn_right);
		etName = (TextView) findViewById(R.id.contact_detail_et_name);
		llayoutData = (LinearLayout) findViewById(R.id.contact_detail_llayot_data);
		outcall = (LinearLayout) findViewById(R.id.outcall);
		sendmsg = (LinearLayout) findViewById(R.id.sendmsg);
		etTel=(EditText)findViewById(R.id.contact_edit_et_tel);
		etEmail=(EditText)findViewById(R.id.contact_edit_et_email);
		etCompany=(EditText)findViewById(R.id.contact_edit_et_company);
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			finish();
			break;
		case R.id.comm_title_btn_right:
			// Hands the current contact to the editor in edit action and closes this screen, so
			// finishing the editor does not return to this possibly outdated view.
			Intent intent = new Intent(ContactDetailActivity.this, ContactEditActivity.class);
			intent.putExtra(ContactEditActivity.KEY_ACTION,
					ContactEditActivity.ACTION_EDIT);
			intent.putExtra(ContactEditActivity.KEY_CONTACT, contact);
			startActivity(intent);
			finish();
			break;
		//传入参数去外打电话
		case R.id.outcall:
			// The call uses the first data entry. With an empty contactDatas, nothing happens.
			if (contact.contactDatas.isEmpty()) break;
			Intent it=new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+contact.contactDatas.get(0).data));
			startActivity(it);
			break;
		//发短信
		case R.id.sendmsg:
			// Sends the first entry's rawContactID, not a number, under "contact_data_id"; as for
			// the call, an empty list does nothing.
			if (contact.contactDatas.isEmpty()) break;
			Intent intent2 = new Intent(ContactDetailActivity.this, SMSListActivity.class);
			intent2.putExtra("contact_data_id", contact.contactDatas.get(0).rawContactID);
			startActivity(intent2);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		Log.d("devtag", "ContactDetailActivity.onCreate()");
		setContentView(R.layout.activity_contact_detail);
		initView();
		initListener();
		initData();
	}
}
