/*
 * Lets the user tick several contacts and returns their numbers to the caller. initViews fills a
 * ContactAdapter from ContactManager2, and the pick button later reads that adapter's
 * selectedContacts. With none ticked it shows a toast and stays open. Otherwise it returns
 * RESULT_OK with a string list under "data", the key SharedActivity reads.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraConfig;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

import renrotec.ContactAdapter;
import renrotec.ContactManager2;

public class SharedPickContactsActivity extends BaseActivity implements OnClickListener
{
	private ListView contactList;
	private TitleBar titleBar;
	private ButtonAll pickButton;
	private ContactAdapter adapter;
	
	private List<PandoraConfig> selectedContacts;
	
	private void initViews()
	{
		contactList = (ListView) this.findViewById(R.id.contact_list);
		List<PandoraConfig> contacts=ContactManager2.getInstance(this).getContactsExcluding(true);
		// 获得所有ListView的数据
		adapter = new ContactAdapter(this, R.layout.te_listitem_phonemanager_contact_list, contacts,true);
		contactList.setAdapter(adapter);

		pickButton = (ButtonAll) findViewById(R.id.btn_pick_contacts);
		pickButton.setOnClickListener(this);
		pickButton.setTitle(getResources().getString(R.string.pick_contacts_commit));
		
		titleBar = (TitleBar) this.findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new PickContactsCancelListener(this));
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_shared_pick_contacts);
		initViews();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_pick_contacts:
			// The adapter's list is read at click time, so it holds the ticks made since the list
			// was shown.
			selectedContacts = adapter.selectedContacts;
			if(selectedContacts.size() == 0){
				Toast.makeText(this, R.string.check_contacts, Toast.LENGTH_SHORT).show();
			}else{
				ArrayList<String> list = new ArrayList<String>();
				Intent intent = new Intent();
				for(PandoraConfig contact : selectedContacts){
					// The value returned for each contact is getNumber(), and the caller treats it
					// as a phone number.
					list.add(contact.getNumber());
				}
				// setResult must come before finish() for the caller's onActivityResult to receive
				// this list and RESULT_OK.
				intent.putStringArrayListExtra("data", list);
				setResult(RESULT_OK, intent);
				this.finish();
			}
			break;

		case R.id.btn_title_bar_back:
			finish();
			break;
		}
	}
}
