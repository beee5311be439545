package cn.com.veltavia.renrotec.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.BookmarkAdapter;
import cn.com.veltavia.renrotec.adapter.BookmarkAdapter2;
import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;
import cn.com.veltavia.renrotec.view.BookmarkDialog;

import java.util.ArrayList;

/**
 * 浏览器的书签与历史（extra "history"）。选中一项时以RESULT_OK返回其地址（BrowserActivity.KEY_URL），
 * 清空历史时返回 KEY_DEL = 1。
 */
public class BookmarkActivity extends CommActivity implements View.OnClickListener {

	private ImageButton btnLeft;
	private TextView tvTitle;
	private Button btnAdd;
	private Button bookmarkTab;
	private Button historyTab;
	private Button btnClearHistory;
	private ListView bookmarkListView;
	private ListView historyListView;
	private BookmarkAdapter bookmarkAdapter;
	private BookmarkAdapter2 historyAdapter;
	private ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
	private ArrayList<Bookmark> history = new ArrayList<Bookmark>();
	private int historyDeleted = 0;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bookmark);
		ArrayList<Bookmark> extra = (ArrayList<Bookmark>) getIntent().getSerializableExtra("history");
		if (extra != null) {
			history.addAll(extra);
		}
		history.addAll(SecretDao.getSecretHistory());
		initView();
		initListener();
		initData();
	}

	@Override
	public void initView() {
		btnLeft = (ImageButton) findViewById(R.id.comm_title_btn_left);
		tvTitle = (TextView) findViewById(R.id.comm_title_tv_title);
		btnAdd = (Button) findViewById(R.id.comm_title_btn_right);
		bookmarkTab = (Button) findViewById(R.id.bookmark_tab_btn_bookmark);
		historyTab = (Button) findViewById(R.id.bookmark_tab_btn_history);
		btnClearHistory = (Button) findViewById(R.id.bookmark_btn_clear_history);
		bookmarkListView = (ListView) findViewById(R.id.bookmark_listview);
		historyListView = (ListView) findViewById(R.id.bookmark_history_listview);
	}

	@Override
	public void initListener() {
		btnLeft.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		bookmarkTab.setOnClickListener(this);
		historyTab.setOnClickListener(this);
		btnClearHistory.setOnClickListener(this);
		bookmarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(bookmarks.get(position));
			}
		});
		historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(history.get(position));
			}
		});
	}

	@Override
	public void initData() {
		tvTitle.setText("书签");
		btnAdd.setVisibility(View.VISIBLE);
		btnAdd.setText("添加");
		bookmarkAdapter = new BookmarkAdapter(this);
		bookmarkListView.setAdapter(bookmarkAdapter);
		historyAdapter = new BookmarkAdapter2(this);
		historyListView.setAdapter(historyAdapter);
		historyAdapter.addBookmarks(history);
		loadData();
		showTab(true);
	}

	/** 重新读取私密书签 */
	public void loadData() {
		bookmarks = SecretDao.getSecretBookmarks();
		bookmarkAdapter.clear();
		bookmarkAdapter.addBookmarks(bookmarks);
	}

	private void showTab(boolean bookmark) {
		bookmarkListView.setVisibility(bookmark ? View.VISIBLE : View.GONE);
		historyListView.setVisibility(bookmark ? View.GONE : View.VISIBLE);
		btnClearHistory.setVisibility(bookmark ? View.GONE : View.VISIBLE);
		bookmarkTab.setTextColor(bookmark ? Color.BLACK : Color.GRAY);
		historyTab.setTextColor(bookmark ? Color.GRAY : Color.BLACK);
	}

	@Override
	public void onBackPressed() {
		if (historyDeleted == 1) {
			Intent data = new Intent();
			data.putExtra(BrowserActivity.KEY_DEL, historyDeleted);
			setResult(RESULT_OK, data);
		}
		super.onBackPressed();
	}

	private void open(Bookmark bookmark) {
		Intent data = new Intent();
		data.putExtra(BrowserActivity.KEY_URL, bookmark.url);
		data.putExtra(BrowserActivity.KEY_DEL, historyDeleted);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.comm_title_btn_left:
			if (historyDeleted == 1) {
				Intent data = new Intent();
				data.putExtra(BrowserActivity.KEY_DEL, historyDeleted);
				setResult(RESULT_OK, data);
			}
			finish();
			break;
		case R.id.comm_title_btn_right:
			BookmarkDialog.showAddBookmarkDialog(this);
			break;
		case R.id.bookmark_tab_btn_bookmark:
			showTab(true);
			break;
		case R.id.bookmark_tab_btn_history:
			showTab(false);
			break;
		case R.id.bookmark_btn_clear_history:
			SecretDao.deleteAllSecretHistory();
			history.clear();
			historyAdapter.clearBookmarks();
			historyAdapter.notifyDataSetChanged();
			historyDeleted = 1;
			break;
		}
	}
}
