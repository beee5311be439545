/*
 * Browser screen with three tabs over one WebView: a grid of preset sites, a bookmark list and a
 * history list. Every navigation takes the same path: a listener sets the shared url field and
 * calls startLoading, and a LoadUrlThread posts message 0. BrowserHandler then loads the address
 * on the main thread, and the WebView clients report progress and completion as messages 1 and 2.
 * The listener classes in this package read and write the package-private fields directly, so
 * those fields are the state they share. Bookmarks come from SecretDao; history comes from the
 * WebView back/forward list, stored through FinalDb.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.adapter.BookmarkAdapter;
import cn.com.veltavia.renrotec.adapter.BrowserCommonAdapter;
import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 
 * 保密浏览器界面
 * 
 */
public class SecretBrowserActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ImageButton backButton;
	/**
	 * BrowserHandler and BrowserWebViewClient write the current address here, and the search
	 * button reads it.
	 */
	EditText urlEditText;
	/**
	 * The search button and the searching image swap visibility: the button shows while idle, the
	 * image while a page loads.
	 */
	Button searchButton;
	ImageView searchingImage; 
	private ImageView backImage;
	private ImageView forwardImage;
	private ImageView addBookmarkButton;
	private ImageView exitButton;
	private LinearLayout bottomLayout;
	private LinearLayout clearHistoryLayout;
	
	RotateAnimation loadingAnimation;
	
	GridView homeGrid;
	
	WebView webView;
	String url;
	/**
	 * True from the first message 0 or 1 until message 2; it keeps message 1 from restarting the
	 * animation.
	 */
	boolean loading = false;
	
	/**
	 * Snapshot from copyBackForwardList, taken again on each collectBackHistory call.
	 */
	private WebBackForwardList backForwardList;
	ListView historyListView;
	private HistoryAdapter historyAdapter;
	/**
	 * All Bookmark rows read from FinalDb when the history tab opens, then reversed; message 4
	 * removes the entry at pendingIndex.
	 */
	List<Bookmark> historyBookmarks;
	/**
	 * Created by FinalDb.create(this) in collectBackHistory and in the history tab handler; the
	 * history delete and clear listeners use it.
	 */
	FinalDb db;
	/**
	 * Rows shown by HistoryAdapter; collectBackHistory replaces this list, so the adapter has to
	 * be notified afterwards.
	 */
	ArrayList<Bookmark> historyList;
	/**
	 * Key is a page URL, value is the bean's id as read right after db.save; it lives as long as
	 * this activity.
	 */
	private final HashMap<String, Integer> savedHistoryIds = new HashMap<String, Integer>();
	
	Notification notification;
	NotificationManager notificationManager;
	
	ListView bookmarkListView;
	BookmarkAdapter bookmarkAdapter;
	/**
	 * Secret bookmarks followed by system bookmarks, in the order passed to bookmarkAdapter;
	 * bookmark taps index into this list.
	 */
	ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
	private ArrayList<Bookmark> savedBookmarks = new ArrayList<Bookmark>();
	
	private LinearLayout titleLayout;
	private TextView commonTab;
	private TextView bookmarkTab;
	private TextView historyTab;
	
	private ImageView deleteBookmarkButton;
	LinearLayout bookmarkEmptyLayout;
	
	/**
	 * Only 1 is ever assigned here; refreshBookmarks and BookmarkItemClickListener act only in
	 * that mode.
	 */
	int mode = 1;
	
	/**
	 * Index into historyBookmarks that BrowserHandler removes on message 4.
	 */
	int pendingIndex = 0;
	
	private LinearLayout historyEmptyLayout;
	private LinearLayout clearHistoryContainer;
	
	/**
	 * Built during field initialisation, so it binds to the Looper of the main thread that
	 * constructs the activity.
	 */
	Handler handler = new BrowserHandler(this);
	
	/**
	 * Attaches the adapter on the first call and afterwards only signals a change, since the
	 * adapter reads historyList live rather than holding a copy.
	 */
	final void refreshHistoryList(){
		if(this.historyAdapter == null){
			this.historyAdapter = new HistoryAdapter(this);
			this.historyListView.setAdapter(this.historyAdapter);
		}else{
			this.historyAdapter.notifyDataSetChanged();
		}
	}
	
	private void showBookmarkList(){
		homeGrid.setVisibility(View.GONE);
		bookmarkListView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Rebuilds the history from the WebView and writes each entry, most recent first, through
	 * SecretDao.insertSecretHistory before closing the screen.
	 */
	private void clearHistoryAndExit(){
		ArrayList<Bookmark> collects = collectBackHistory();
		if(collects.size() > 0){
			for(Bookmark collect : collects){
				SecretDao.insertSecretHistory(collect);
			}
		}
		finish();
	}
	
	/**
	 * Rebuilds historyList from the WebView back/forward list and stores each address once through
	 * FinalDb. It also sets db, which the clear and delete history listeners use later.
	 */
	private ArrayList<Bookmark> collectBackHistory(){
		this.historyList = new ArrayList<Bookmark>();
		this.backForwardList = this.webView.copyBackForwardList();
		this.db = FinalDb.create(this);
		// historyList was just created empty, so the rebuild runs whenever the back/forward list
		// holds at least one item.
		if(this.historyList.size() < this.backForwardList.getSize()){
			this.historyList.clear();
			for (int i = 0; i < this.backForwardList.getSize(); i++) {
				WebHistoryItem item = this.backForwardList.getItemAtIndex(i);
				Bookmark tmpHistoryBean = new Bookmark();
				tmpHistoryBean.title = item.getTitle();
				tmpHistoryBean.url = item.getUrl();
				this.historyList.add(tmpHistoryBean);
				// Example: a URL visited twice gives two list rows but only one save; the second
				// visit finds the id in savedHistoryIds and reuses it.
				Integer savedId = this.savedHistoryIds.get(tmpHistoryBean.url);
				if (savedId != null) {
					tmpHistoryBean.id = savedId;
				} else {
					db.save(tmpHistoryBean);
					this.savedHistoryIds.put(tmpHistoryBean.url, tmpHistoryBean.id);
				}
			}
		}
		// Index 0 of a WebBackForwardList is the oldest entry, so reversing puts the most recent
		// page first.
		Collections.reverse(this.historyList);
		return this.historyList;
	}

	/**
	 * Returns at once: a short-lived thread only posts message 0, and the handler reads url when
	 * that message arrives, so set url before calling.
	 */
	public final void startLoading() {
		new LoadUrlThread(this).start();
	}

	/**
	 * 刷新书签列表
	 */
	public final void refreshBookmarks() {
			this.bookmarkAdapter.clear();
			switch (mode) {
				case 1:
					bookmarks.clear();
					// The field is replaced by the DAO's list, and system bookmarks are appended
					// after the secret ones; the adapter is then filled from this combined list.
					bookmarks = SecretDao.getSecretBookmarks();
					bookmarks.addAll(SecretDao.getSystemBookmarks(SecretBrowserActivity.this));
					bookmarkAdapter.clear();
					bookmarkAdapter.addBookmarks(bookmarks);
					bookmarkListView.setVisibility(View.GONE);
					this.historyEmptyLayout.setVisibility(View.GONE);
					bookmarkAdapter.notifyDataSetChanged();
					break;
				default:
					
			}
	}

	@Override
	public void onClick(View v) {
			switch (v.getId()) {
				// Exit saves the rebuilt history through clearHistoryAndExit before the screen
				// closes.
				case R.id.iv_browser_exit:
					clearHistoryAndExit();
				case R.id.ib_back:
					finish();
					break;
				case R.id.browser_iv_search:
					// Typed text goes into url unchanged; adding a scheme happens later in
					// BrowserHandler.
					this.url = this.urlEditText.getText().toString();
					if (TextUtils.isEmpty(this.url)) {
						Toast.makeText(getApplicationContext(), "请输入地址", Toast.LENGTH_SHORT).show();
					} else {
						this.homeGrid.setVisibility(View.GONE);
						this.webView.setVisibility(View.VISIBLE);
						startLoading();
					}
					
					break;
				// Loads the stored rows from FinalDb into historyBookmarks and rebuilds
				// historyList from the WebView; the adapter then shows historyList.
				case R.id.tv_browser_history:
					this.historyTab.setClickable(true);
					this.historyTab.setFocusable(true);
					showBookmarkList();
					commonTab.setTextColor(Color.parseColor("#7A7A7A"));
					historyTab.setTextColor(getResources().getColor(R.color.black));
					bookmarkTab.setTextColor(Color.parseColor("#7A7A7A"));
					titleLayout.setBackgroundResource(R.drawable.browser_history2);
					bottomLayout.setVisibility(View.GONE);
					clearHistoryLayout.setVisibility(View.VISIBLE);
					webView.setVisibility(View.GONE);
					bookmarkListView.setVisibility(View.GONE);
					historyListView.setVisibility(View.VISIBLE);
					db = FinalDb.create(this);
					historyBookmarks = db.findAll(Bookmark.class);
					 // Called for its effects: it replaces historyList, which HistoryAdapter
					 // reads, and saves any address not yet stored.
					 collectBackHistory();
					Collections.reverse(historyBookmarks);
					if (historyBookmarks != null && historyBookmarks.size() >= 0) {
						refreshHistoryList();
					}
					break;
				// The common tab brings back the preset site grid and hides the WebView, both
				// lists and the history controls.
				case R.id.tv_browser_common:
					this.commonTab.setClickable(true);
					this.commonTab.setFocusable(true);
					webView.setVisibility(View.GONE);
					homeGrid.setVisibility(View.VISIBLE);
					bookmarkListView.setVisibility(View.GONE);
					commonTab.setTextColor(getResources().getColor(R.color.black));
					historyTab.setTextColor(Color.parseColor("#7A7A7A"));
					bookmarkTab.setTextColor(Color.parseColor("#7A7A7A"));
					titleLayout.setBackgroundResource(R.drawable.browser_common2);
					bottomLayout.setVisibility(View.VISIBLE);
					clearHistoryLayout.setVisibility(View.GONE);
					bookmarkEmptyLayout.setVisibility(View.GONE);
					historyEmptyLayout.setVisibility(View.GONE);
					historyListView.setVisibility(View.GONE);
					break;
				// The bookmark tab shows the bookmark list in place of the grid and the WebView.
				case R.id.tv_browser_bookmark:
					this.bookmarkTab.setClickable(true);
					bookmarkTab.setFocusable(true);
					webView.setVisibility(View.GONE);
					showBookmarkList();
					titleLayout.setBackgroundResource(R.drawable.browser_bookmark2);
					this.commonTab.setTextColor(Color.parseColor("#7A7A7A"));
					historyTab.setTextColor(Color.parseColor("#7A7A7A"));
					bookmarkTab.setTextColor(getResources().getColor(R.color.black));
					bottomLayout.setVisibility(View.VISIBLE);
					clearHistoryLayout.setVisibility(View.GONE);
					bookmarkEmptyLayout.setVisibility(View.GONE);
					historyEmptyLayout.setVisibility(View.GONE);
					historyListView.setVisibility(View.GONE);
					break;
				// The target's URL is read before goBack so the address bar can show it at once;
				// canGoBack ensures currentIndex - 1 is at least 0, e.g. current index 2 reads
				// item 1.
				case R.id.iv_browser_back:
					if (this.webView.canGoBack()) {
						WebBackForwardList backList = this.webView.copyBackForwardList();
						url = backList.getItemAtIndex(backList.getCurrentIndex() - 1).getUrl();
						this.webView.goBack();
						urlEditText.setText(url);
					}
					
					break;
				// canGoForward ensures currentIndex + 1 is still inside the list.
				case R.id.iv_browser_forward:
					if (this.webView.canGoForward()) {
						WebBackForwardList forwardList = this.webView.copyBackForwardList();
						url = forwardList.getItemAtIndex(forwardList.getCurrentIndex() + 1).getUrl();
						this.webView.goForward();
						urlEditText.setText(url);
					}
					
					break;
				case R.id.iv_browser_addbookmark:
					
					// WebView.getUrl is null before any page has loaded, so the dialog is offered
					// only once a page has been shown.
					if (webView.getUrl() != null) {
						final Dialog dialog = new Dialog(this, R.style.MyDialog);
						dialog.setContentView(R.layout.dialog_addbookmark2);
						TextView cancleTextView = (TextView) dialog.findViewById(R.id.cancle);
						TextView confimrTextView = (TextView) dialog.findViewById(R.id.confirm);
						final EditText titleEditText = (EditText) dialog.findViewById(R.id.add_bookmark_et_title2);
						// This local hides the activity's address bar field of the same name;
						// AddBookmarkClickListener gets the dialog's field and reaches the address
						// bar through the activity.
						final EditText urlEditText = (EditText) dialog.findViewById(R.id.add_bookmark_et_url2);
						titleEditText.setText(webView.getTitle());
						urlEditText.setText(webView.getUrl());
						
						confimrTextView.setOnClickListener(new AddBookmarkClickListener(this, titleEditText, urlEditText, dialog));
						
						cancleTextView.setOnClickListener(new DismissClickListener(this, dialog));
						
						dialog.show();
					}
					
					
					break;

				default:
					break;
			}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browserhome);
		this.backButton = ((ImageButton) findViewById(R.id.ib_back));
		this.homeGrid = ((GridView) findViewById(R.id.gv_browserhome));
		this.homeGrid.setAdapter(new BrowserCommonAdapter(this));
		this.titleLayout = ((LinearLayout) findViewById(R.id.ll_browser_title));
		this.bookmarkTab = ((TextView) findViewById(R.id.tv_browser_bookmark));
		this.commonTab = ((TextView) findViewById(R.id.tv_browser_common));
		this.historyTab = ((TextView) findViewById(R.id.tv_browser_history));
		this.bookmarkListView = (ListView) findViewById(R.id.browser_listview);
		this.historyListView = (ListView) findViewById(R.id.browser_history_listview);
		this.bookmarkEmptyLayout = ((LinearLayout) findViewById(R.id.bookmark_empty2));
		this.historyEmptyLayout = ((LinearLayout) findViewById(R.id.history_empty2));
		this.urlEditText = ((EditText) findViewById(R.id.et_url_browser));
		this.searchButton = ((Button) findViewById(R.id.browser_iv_search));
		this.searchingImage = ((ImageView) findViewById(R.id.browser_iv_searching));
		this.backImage = ((ImageView) findViewById(R.id.iv_browser_back));
		this.forwardImage = ((ImageView) findViewById(R.id.iv_browser_forward));
		this.addBookmarkButton = ((ImageView) findViewById(R.id.iv_browser_addbookmark));
		this.exitButton = ((ImageView) findViewById(R.id.iv_browser_exit));
		this.bottomLayout = ((LinearLayout) findViewById(R.id.ll_browserhome_bottom));
		this.clearHistoryLayout = ((LinearLayout) findViewById(R.id.ll_browser_clearhistory));
		// Same view id as clearHistoryLayout, so both fields hold one view: the tab handlers
		// toggle it and ClearHistoryClickListener listens on it.
		this.clearHistoryContainer = ((LinearLayout) findViewById(R.id.ll_browser_clearhistory));
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View cellView = layoutInflater.inflate(
				R.layout.activity_bookmark_cell, null);
		this.deleteBookmarkButton = ((ImageView) cellView
				.findViewById(R.id.iv_browser_deletebookmark));
		this.webView = (WebView) findViewById(R.id.browser_webview);
		this.webView.getSettings().setDefaultTextEncodingName("UTF-8");
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// These clients send messages 1 and 2 to the handler while a page loads.
		this.webView.setWebViewClient(new BrowserWebViewClient(this));
		this.webView.setWebChromeClient(new BrowserWebChromeClient(this));
		
		this.homeGrid.setVisibility(View.VISIBLE);//默认的主屏为显示常用书签
		this.bookmarkListView.setVisibility(View.GONE);
		this.bookmarkEmptyLayout.setVisibility(View.GONE);
		
		// The adapter must exist before refreshBookmarks, which clears and refills it.
		this.bookmarkAdapter = new BookmarkAdapter(this);
		refreshBookmarks();
		this.bookmarkListView.setAdapter(this.bookmarkAdapter);
		this.bookmarkListView.setVisibility(View.GONE);
		// The image spins about its own centre. At 500 ms per turn
		// with 100 repeats it runs 101 turns, about 50.5 s, unless message 2 clears it first.
		this.loadingAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		this.loadingAnimation.setDuration(500L);
		this.loadingAnimation.setRepeatCount(100);
		// Only assigned here, not loaded; the first load waits for a user action.
		this.url = "http://www.baidu.com/";
		this.urlEditText.setOnFocusChangeListener(new UrlFocusChangeListener(this));
		this.backButton.setOnClickListener(this);
		this.searchButton.setOnClickListener(this);
		this.backImage.setOnClickListener(this);
		this.forwardImage.setOnClickListener(this);
		this.addBookmarkButton.setOnClickListener(this);
		this.exitButton.setOnClickListener(this);
		this.bookmarkTab.setOnClickListener(this);
		this.historyTab.setOnClickListener(this);
		this.commonTab.setOnClickListener(this);
		this.homeGrid.setOnItemClickListener(new SiteGridItemClickListener(this));
		this.bookmarkListView.setOnItemClickListener(new BookmarkItemClickListener(this));
		this.historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		this.clearHistoryContainer.setOnClickListener(new ClearHistoryClickListener(this));
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			// Branches on mode like BookmarkItemClickListener; mode 3 switches from the bookmark
			// list back to the home grid.
			switch (mode) {
				case 1:
					Bookmark bookmark = bookmarks.get(position);
					break;
				case 2:
					Bookmark savedBookmark = this.savedBookmarks.get(position);
					break;
				case 3:
					homeGrid.setVisibility(View.VISIBLE);
					bookmarkListView.setVisibility(View.GONE);
					break;
				default:
					
			}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// All keys, Back included, get only the default Activity handling; WebView page history is
		// stepped only by the back and forward buttons.
		return super.onKeyDown(keyCode, event);
	}

}
