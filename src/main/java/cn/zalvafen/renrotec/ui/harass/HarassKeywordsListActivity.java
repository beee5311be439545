/*
 * Shows the keyword entries read from keywordManager in a list, with emptyView visible when there
 * are none, and offers a dialog for adding a keyword. onCreate must set the layout and create
 * keywordManager before initViews, because initViews reads the entries and builds the adapter that
 * refreshList later refills. The add button leads through showDialog(0) to onCreateDialog, whose
 * OK and cancel buttons go to listener classes that are given this activity.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.common.BaseActivity;
import cn.zalvafen.renrotec.pandora.PandoraTag;
import cn.zalvafen.renrotec.support.ButtonAll;
import cn.zalvafen.renrotec.support.DialogFactory;
import cn.zalvafen.renrotec.support.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键词拦截列表界面
 */
public class HarassKeywordsListActivity extends BaseActivity implements View.OnClickListener {

	LinearLayout emptyView;

	// 内容数据
	private List<PandoraTag> keywords = new ArrayList<PandoraTag>();
	renrotec.CallRecordFacade keywordManager;

	// 关键词列表
	private ListView keywordsList;

	// listview adapter
	private KeywordsAdapter adapter;

	/**
	 * 头部布局
	 */
	private ButtonAll addButton;

	// 添加关键词输入界面
	DialogFactory addDialog;
	DialogFactory deleteDialog;
	EditText keywordInput;

	/**
	 * 刷新关键词列表
	 */
	final void refreshList() {

		// 重新读取列表
		keywords = keywordManager.getKeywordEntries();
		// An empty result shows the placeholder; otherwise it is made INVISIBLE rather than GONE,
		// so it keeps its layout space.
		if (keywords.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}

		// 更新列表
		adapter.setItems(keywords);
		// setItems only swaps the adapter's data; this call is what makes the ListView redraw with
		// it.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 标题栏布局
	 */
	private TitleBar titleBar;

	/**
	 * 初始化 View
	 */
	private void initViews() {

		/**
		 * 空界面
		 */
		emptyView = (LinearLayout) findViewById(R.id.icon);

		/**
		 * 头部布局
		 */
		titleBar = (TitleBar) findViewById(R.id.tb);
		titleBar.setRightButtonHide();
		titleBar.setLeftButtonShow(new KeywordsCloseListener(this));
		addButton = (ButtonAll) findViewById(R.id.btn_add_keywords_list);
		addButton.setTitle(getResources().getString(R.string.add_keywords));
		addButton.setOnClickListener(this);

		// 读取列表
		keywords = keywordManager.getKeywordEntries();
		keywordsList = (ListView) findViewById(R.id.keywords_list);
		adapter = new KeywordsAdapter(this, keywords);
		keywordsList.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_add_keywords_list:
			// The id is never read in onCreateDialog, so any id builds the same add-keyword
			// dialog.
			showDialog(0);
			break;

		case R.id.btn_title_bar_back:
			finish();
			break;
		}
	}

	/* ****************************** 系统生命周期 ********************************** */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.te_activity_keywords_list);

		// 初始化manager
		keywordManager = renrotec.CallRecordFacade.getInstance(this);

		// 初始化控件
		initViews();

		// initViews already loaded the entries but never sets emptyView, so this second read is
		// what decides whether the placeholder shows.
		refreshList();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		addDialog = new DialogFactory(this);
		addDialog.setTitle(R.string.add_keywords);

		View view = getLayoutInflater().inflate(R.layout.te_layout_add_keywords_dialog, null);
		keywordInput = (EditText) view.findViewById(R.id.et_keywords);

		addDialog.mBtnOK.setOnClickListener(new KeywordsAddListener(this));
		addDialog.mBtnCancel.setOnClickListener(new KeywordsCancelListener(this));

		// The layout's own commit and cancel buttons are hidden because the DialogFactory's mBtnOK
		// and mBtnCancel do that job.
		view.findViewById(R.id.btn_add_keywords_commit).setVisibility(View.GONE);
		view.findViewById(R.id.btn_add_keywords_cancel).setVisibility(View.GONE);

		addDialog.addView(view);
		addDialog.setCanceledOnTouchOutside(true);
		return addDialog;
	}

}
