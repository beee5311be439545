/*
 * Shows the whitelist with an empty placeholder and an add button that opens a chooser dialog
 * offering four sources. Each source opens its own screen, and onResume reloads the entries, so
 * additions made there appear on return. refreshList rereads the store, toggles the placeholder
 * and swaps the adapter's items; the adapter also receives the handler.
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
import cn.zalvafen.renrotec.pandora.PandoraSubRecord;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.List;

import renrotec.BlackWhiteListAdapter;
import renrotec.BlacklistRepository;

/**
 * 来电骚扰白名单设置界面
 */
public class HarassWhiteListActivity extends BaseActivity implements View.OnClickListener {
	private final static int DIALOG_ADD_WHITE_LIST = 0;
	LinearLayout emptyView;
	private TitleBar titleBar;
	private ButtonAll addButton;
	private ListView whiteListView;
	private BlacklistRepository whiteListManager;
	private LayoutInflater inflater;
	private List<PandoraSubRecord> whiteList;
	private BlackWhiteListAdapter<PandoraSubRecord> adapter;
	private DialogFactory dialog;
	
	
	/**
	 * Created with the instance and handed to the adapter in initViews.
	 */
	Handler handler = new WhiteListHandler(this);
	
	// 刷新白名单列表
	final void refreshList() {
		// Entries are reread from the store on every call rather than updated one by one.
		whiteList = whiteListManager.getAllWhitelistEntries();
		if (whiteList.size() == 0) {
			// Hidden with INVISIBLE, not GONE, so the empty view still takes up its space.
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}
		adapter.setItems(whiteList);
		adapter.notifyDataSetChanged();
	}
	
	private void initViews() {
		emptyView = (LinearLayout) findViewById(R.id.icon);
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setTitle(getResources().getString(R.string.white_list));
		titleBar.setLeftButtonShow(new WhiteListCloseListener2(this));

		addButton = (ButtonAll) findViewById(R.id.btn_add_white_list);
		addButton.setTitle(getResources().getString(R.string.add_white_list));
		addButton.setOnClickListener(this);

		whiteListView = (ListView) findViewById(R.id.white_list);
		whiteList = whiteListManager.getAllWhitelistEntries();
		// The adapter starts with the list read here; refreshList later swaps in fresh items.
		adapter = new BlackWhiteListAdapter<PandoraSubRecord>(this, whiteList, 2,
				handler);

		whiteListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add_white_list:
			showDialog(DIALOG_ADD_WHITE_LIST);
			break;
		case R.id.add_from_msg:
			// The chooser may be null or already closed, so it is dismissed only while showing,
			// before the chosen screen starts.
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivity(new Intent(this, HarassSmsWhiteListActivity.class));
			break;
		case R.id.add_from_phone:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivity(new Intent(this, HarassCallWhiteListActivity.class));
			break;
		case R.id.add_from_contacts:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivity(new Intent(this, HarassConstantWhiteListActivity.class));
			break;
		case R.id.add_from_input:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			startActivity(new Intent(this, HarassEnterWhiteActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_white_list);
		
		whiteListManager = BlacklistRepository.getInstance(this);
		inflater = getLayoutInflater();

		initViews();
		
		// Called after initViews because refreshList needs the emptyView and adapter that
		// initViews assigns.
		refreshList();
	}

	/**
	 * The id is ignored: every request builds the same chooser, and its four buttons route back to
	 * onClick.
	 */
	protected Dialog onCreateDialog(int id) {
		// Kept in the dialog field so onClick can dismiss it before opening a source screen.
		dialog = new DialogFactory(this, R.string.add_white_list);
		dialog.setAllButtonGone();
		View layout = getLayoutInflater().inflate(R.layout.te_layout_add_black_white_dialog, null);
		
		layout.findViewById(R.id.add_from_msg).setOnClickListener(this);
		layout.findViewById(R.id.add_from_phone).setOnClickListener(this);
		layout.findViewById(R.id.add_from_input).setOnClickListener(this);
		layout.findViewById(R.id.add_from_contacts).setOnClickListener(this);
		
		dialog.addView(layout);
		
		return dialog;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on each return, so entries added by the source screens appear in the list.
		refreshList();
	}
}
