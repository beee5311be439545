/*
 * Lets the user pick contacts from a lettered list and add all picked ones to the whitelist.
 * onCreate fetches the repository and area resolver before initViews builds the list, and onClick
 * uses both when the commit button is pressed. Each picked contact is stored with no check against
 * the blacklist, after which a toast is shown and the screen closes; an empty pick shows a toast
 * and closes without writing.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraConfig;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.MyLetterListView;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

public class HarassConstantWhiteListActivity extends BaseActivity implements View.OnClickListener {

	private renrotec.ContactAdapter contactAdapter;
	ListView contactListView;
	private MyLetterListView letterListView;
	TextView overlayText;
	private TitleBar titleBar;
	private ButtonAll commitButton;
	private renrotec.BlacklistRepository whiteListManager;
	private renrotec.PhoneAreaResolver areaResolver;
	WhiteListOverlayHider loader;
	Handler handler;

	private void initViews() {
		contactListView = (ListView) findViewById(R.id.contact_list);

		List<PandoraConfig> contactList = renrotec.ContactManager2.getInstance(this).getContactsExcluding(
				true);
		contactAdapter = new renrotec.ContactAdapter(this, R.layout.te_listitem_phonemanager_contact_list, contactList, true);

		contactListView.setAdapter(contactAdapter);

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		// Touches on the letter index go to WhiteListLetterListener, which receives this activity.
		letterListView.setOnTouchingLetterChangedListener(new WhiteListLetterListener(this));

		overlayText = (TextView) findViewById(R.id.tv_overlay);
		overlayText.setVisibility(View.INVISIBLE);

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new ConstantWhiteListCloseListener(this));

		commitButton = (ButtonAll) findViewById(R.id.btn_contact_white_commit);
		commitButton.setTitle(getResources().getString(R.string.white_commit_label));
		commitButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_contact_white_commit: {
			// selectedContacts is read from the adapter at press time, so it reflects the checks
			// made so far.
			List<PandoraConfig> contacts = contactAdapter.selectedContacts;
			if (contacts.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			// Each contact is stored with its name, its number, and the area
			// resolved from that number.
			for (PandoraConfig contact : contacts) {
				PandoraSubRecord item = new PandoraSubRecord();
				item.contactName = contact.getName();
				item.phoneNumber = contact.getNumber();
				// The area is resolved from the number just stored, one lookup per contact.
				item.attribution = areaResolver.getAreaName(item.phoneNumber);
				whiteListManager.addWhitelistEntry(item);
			}

			Toast.makeText(getApplicationContext(), R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
			// finish runs once, after every contact has been written.
			finish();

			break;
		}

		// The back button id closes the screen without saving.
		case R.id.btn_title_bar_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_contact_white);
		// Both singletons must be set before the commit press, which reads them in the loop.
		whiteListManager = renrotec.BlacklistRepository.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		handler = new Handler();
		loader = new WhiteListOverlayHider(this);
		initViews();
	}

}
