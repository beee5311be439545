/*
 * Shows every contact from ContactManager2 in a ContactListAdapter so the user can choose one.
 * Item taps go to ContactPickItemClickListener, which gets the same list the adapter shows, so a
 * tapped position indexes the right contact. The title bar's left button is handled by
 * SinglePickCancelListener.
 */
package cn.zalvafen.renrotec.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraConfig;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

import renrotec.ContactListAdapter;
import renrotec.ContactManager2;

public class SinglePickContactsActivity extends BaseActivity implements OnClickListener
{
	private ListView contactList;
	private TitleBar titleBar;
	private ButtonAll commitButton;
	private ContactListAdapter adapter;
	/**
	 * Static and public, so it holds the label from the most recent initViews across instances of
	 * this activity.
	 */
	public static String commitText;
	/**
	 * Read from the "phone" intent extra before initViews runs. It is null when the starting
	 * intent lacks that extra.
	 */
	String phone;
	private void initViews()
	{
		contactList = (ListView) this.findViewById(R.id.contact_list);
		commitButton = (ButtonAll) findViewById(R.id.btn_pick_contacts);
		commitButton.setOnClickListener(this);
		commitText = getResources().getString(R.string.pick_contacts_commit);
		commitButton.setTitle(commitText);

		List<PandoraConfig> list = ContactManager2.getInstance(this).getAllContacts();
		// 获得所有ListView的数据
		adapter = new ContactListAdapter(this, R.layout.te_listitem_phonemanager_contact_list, list);
		contactList.setAdapter(adapter);
		contactList.setOnItemClickListener(new ContactPickItemClickListener(this, list));
		titleBar = (TitleBar) this.findViewById(R.id.tb);
		titleBar.setTitle(this.getString(R.string.pick_contact));
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new SinglePickCancelListener(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.te_activity_single_pick_contacts);		
		this.phone = this.getIntent().getStringExtra("phone");		
		this.initViews();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_title_bar_back:
			finish();
			break;
		}
	}
}
