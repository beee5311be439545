/*
 * Shows the blacklist with an empty-state view and lets the user add entries through a chooser
 * dialog. The dialog opens one of four add screens: from messages, from call history, from
 * contacts or by manual input. The list is reloaded from the blacklist manager in onCreate and
 * again on every onResume, so entries added on those screens appear when the user comes back.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.TaggedRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

import renrotec.BlackWhiteListAdapter;
import renrotec.BlacklistManager;

public class HarassBlackListActivity extends BaseActivity implements
		View.OnClickListener {

	private BlackWhiteListAdapter<TaggedRecord> adapter;
	private BlacklistManager blackListManager;
	private DialogFactory dialog;
	private ButtonAll addButton;
	private List<TaggedRecord> blackList;
	private ListView listView;
	private LinearLayout emptyView;
	private TitleBar titleBar;
	/**
	 * An {@link Handler} to handle black list deleting event.
	 */
	Handler handler = new RefreshHandler(this);

	/**
	 * Reloads every entry from the manager and hands the new list to the existing adapter. An
	 * empty list shows the empty view; otherwise the view is made invisible, which keeps its
	 * layout space.
	 */
	final void refreshList() {
		blackList = blackListManager.getAllBlacklist();
		if (blackList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
		adapter.setItems(blackList);
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		emptyView = (LinearLayout) findViewById(R.id.icon);
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setTitle(getResources().getString(R.string.black_list));
		titleBar.setLeftButtonShow(new BlackListCloseListener(this));

		addButton = (ButtonAll) findViewById(R.id.btn_add_black_list);
		addButton.setTitle(getResources().getString(R.string.add_black_list));
		addButton.setOnClickListener(this);
		addButton.setArrowGone();

		listView = (ListView) this.findViewById(R.id.black_list);
		// This first load only lets the adapter be built; onCreate calls refreshList right after,
		// which reloads the list and sets the empty view.
		blackList = blackListManager.getAllBlacklist();
		adapter = new BlackWhiteListAdapter<TaggedRecord>(this, blackList,
				1, handler);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_add_black_list:
			// Dialog id 0 is shown through the activity's managed-dialog mechanism, which calls
			// onCreateDialog the first time and reuses the same dialog after that.
			showDialog(0);
			break;
		case R.id.add_from_msg:
			// the Black List from msg
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			intent = new Intent(this, HarassSmsBlackListActivity.class);
			startActivity(intent);
			break;
		case R.id.add_from_phone:
			// the Black List from phone
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			intent = new Intent(this, HarassCallBlackListActivity.class);
			startActivity(intent);
			break;
		case R.id.add_from_contacts:
			// the Black List from contact
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			intent = new Intent(this, HarassConstantBlackListActivity.class);
			startActivity(intent);
			break;
		case R.id.add_from_input:
			// the Black List from manual input
			if (null != dialog && dialog.isShowing()) {
				dialog.dismiss();
			}
			intent = new Intent(this, HarassEnterBlackActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_black_list);
		blackListManager = BlacklistManager.getInstance(this);
		initViews();
		refreshList();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The id is ignored, so every requested dialog is this chooser; all four option views
		// route their clicks to onClick.
		dialog = new DialogFactory(this, R.string.add_black_list);
		dialog.setAllButtonGone();
		LayoutInflater inflater = getLayoutInflater();
		View createView = inflater.inflate(
				R.layout.te_layout_add_black_white_dialog, null);
		createView.findViewById(R.id.add_from_msg).setOnClickListener(this);
		createView.findViewById(R.id.add_from_phone).setOnClickListener(this);
		createView.findViewById(R.id.add_from_input).setOnClickListener(this);
		createView.findViewById(R.id.add_from_contacts).setOnClickListener(
				this);
		dialog.addView(createView);
		return dialog;
	}

	@Override
	protected void onResume() {
		// Reloading here picks up entries added by the screens started from the chooser.
		super.onResume();
		refreshList();
	}
}
