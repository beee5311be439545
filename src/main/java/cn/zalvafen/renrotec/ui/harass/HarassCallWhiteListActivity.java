/*
 * Lists call log entries from contacts as a checkable list and, when the commit button is pressed,
 * adds every checked entry to the whitelist, then closes. onCreate fetches the repository and area
 * resolver singletons before initViews, and onClick relies on both being set. Each stored entry
 * carries the number, the area name resolved from it and, when the log entry has a separate
 * display name, that name. An empty selection shows a toast and closes without writing anything.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraInfo;
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

public class HarassCallWhiteListActivity extends BaseActivity implements View.OnClickListener {

	private TitleBar titleBar;
	private renrotec.BlacklistRepository whiteListManager;
	private renrotec.PhoneAreaResolver areaResolver;
	private renrotec.CallRecordAdapter2 adapter;
	private ListView listView;
	private ButtonAll commitButton;

	/**
	 * The call log is read once here; the adapter then tracks the user's picks in selectedRecords,
	 * which onClick reads on commit.
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.call_list);

		List<PandoraInfo> callLogs = renrotec.CallLogHelper.getInstance(this).getContactCallLogs(true);

		adapter = new renrotec.CallRecordAdapter2(this, R.layout.te_listitem_phonemanager_record_call, callLogs, true);
		listView.setAdapter(adapter);

		commitButton = (ButtonAll) findViewById(R.id.btn_call_white_commit);
		commitButton.setOnClickListener(this);
		commitButton.setTitle(getResources().getString(R.string.white_commit_label));

		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new WhiteListCloseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_call_white_commit: {
			List<PandoraInfo> records = adapter.selectedRecords;
			if (records.size() == 0) {
				Toast.makeText(getApplicationContext(), R.string.add_2_black_fail, Toast.LENGTH_SHORT).show();
				// finish runs on both the empty and the non-empty path, so the screen always
				// closes after a commit press.
				finish();
				return;
			}
			for (PandoraInfo record : records) {
				PandoraSubRecord item = new PandoraSubRecord();
				// Display name and number differ only when the log entry carries a label. Otherwise
				// item.contactName keeps its default, so a bare number is never stored as its own
				// name.
				if (!record.getDisplayName().equals(record.getNumber())) {
					item.contactName = record.getDisplayName();
				}
				item.phoneNumber = record.getNumber();
				// Area lookup runs once per number, so committing many entries makes one resolver
				// call each.
				item.attribution = areaResolver.getAreaName(item.phoneNumber);
				whiteListManager.addWhitelistEntry(item);
			}
			Toast.makeText(getApplicationContext(), R.string.add_2_white_success, Toast.LENGTH_SHORT).show();
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_call_white);
		whiteListManager = renrotec.BlacklistRepository.getInstance(this);
		areaResolver = renrotec.PhoneAreaResolver.getInstance(this);
		initViews();
	}

}
