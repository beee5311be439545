package cn.com.veltavia.renrotec.secretbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.activity.MainActivity;
import cn.com.veltavia.renrotec.activity.SubscribeGoldSilverCopperBusinessActivity;
import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;

import host.AccountServer;
import host.PageServer;
import host.SystemProviders;

import java.time.Duration;

import net.tsz.afinal.FinalDb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The private browser, opened from the home screen's 安全浏览器 tile. */
@RunWith(RobolectricTestRunner.class)
public class SecretBrowserTest {

	@Before
	public void setUp() throws Exception {
		AccountServer.start();
		PageServer.start();
		SystemProviders.register();
	}

	/** The paid status and the user this test set are not left to the next test. */
	@After
	public void tearDown() {
		SecretApplication.userStatus = 0;
		SecretApplication.currentUserId = SecretApplication.bindPhone = null;
	}

	static void idle() {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	static Intent tapHomeTile(int tile) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra(MainActivity.VERSION_KEY, MainActivity.NOCHECK_VERSION)).setup().get();
		idle();
		main.findViewById(tile).performClick();
		idle();
		return shadowOf(main).getNextStartedActivity();
	}

	/** Home → 安全浏览器 for a paying user (set here, in test code). */
	static SecretBrowserActivity open() {
		SecretApplication.userStatus = SecretApplication.statusGold;
		Intent intent = tapHomeTile(R.id.special_fun_aqllq);
		assertEquals(SecretBrowserActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SecretBrowserActivity.class, intent).setup().get();
	}

	/** Types an address and taps go; the page "loads" (the WebView records it as the engine would). */
	static void go(SecretBrowserActivity browser, String url) {
		browser.urlEditText.setText(url);
		browser.findViewById(R.id.browser_iv_search).performClick();
		idle();
		if (browser.webView.getUrl() != null) {
			shadowOf(browser.webView).pushEntryToHistory(browser.webView.getUrl());
		}
	}

	@Test
	public void typedAddressLoadsAndBackAndForwardMove() {
		SecretBrowserActivity browser = open();
		go(browser, "");
		assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
		assertNull(browser.webView.getUrl());

		String first = PageServer.page("first.html", "第一页", "一");
		String second = PageServer.page("second.html", "第二页", "二");
		go(browser, first.substring("http://".length()));
		assertEquals(first, browser.webView.getUrl());
		assertEquals(first, browser.urlEditText.getText().toString());
		assertEquals(View.VISIBLE, browser.webView.getVisibility());
		go(browser, second);
		browser.findViewById(R.id.iv_browser_back).performClick();
		assertEquals(first, browser.urlEditText.getText().toString());
		browser.findViewById(R.id.iv_browser_forward).performClick();
		assertEquals(second, browser.urlEditText.getText().toString());

		browser.findViewById(R.id.iv_browser_exit).performClick();
		assertTrue(browser.isFinishing());
		assertEquals(second, SecretDao.getSecretHistory().get(0).url);
		assertEquals(first, SecretDao.getSecretHistory().get(1).url);
	}

	@Test
	public void historyListsVisitedPagesDeletesOneAndClearsAll() {
		SecretBrowserActivity browser = open();
		String first = PageServer.page("a.html", "A", "a");
		String second = PageServer.page("b.html", "B", "b");
		go(browser, first);
		go(browser, second);
		browser.findViewById(R.id.tv_browser_history).performClick();
		ListView list = browser.historyListView;
		shadowOf(list).populateItems();
		assertEquals(2, list.getCount());
		assertEquals(second, ((TextView) list.getChildAt(0).findViewById(R.id.browser_tv_bookmark_url)).getText().toString());
		FinalDb db = FinalDb.create(browser);
		assertEquals(2, db.findAll(Bookmark.class).size());

		list.getChildAt(0).findViewById(R.id.iv_browser_deletebookmark).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(first, db.findAll(Bookmark.class).get(0).url);

		browser.findViewById(R.id.ll_browser_clearhistory).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(db.findAll(Bookmark.class).isEmpty());
	}

	@Test
	public void bookmarkTheCurrentPageListOpenAndDelete() {
		SecretBrowserActivity browser = open();
		String page = PageServer.page("news.html", "新闻", "n");
		go(browser, page);
		browser.findViewById(R.id.iv_browser_addbookmark).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.add_bookmark_et_title2)).setText("新闻");
		dialog.findViewById(R.id.confirm).performClick();
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals(page, SecretDao.getSecretBookmarks().get(0).url);

		browser.findViewById(R.id.tv_browser_common).performClick();
		browser.findViewById(R.id.tv_browser_bookmark).performClick();
		ListView list = browser.bookmarkListView;
		assertEquals(View.VISIBLE, list.getVisibility());
		shadowOf(list).populateItems();
		assertEquals("新闻", ((TextView) list.getChildAt(0).findViewById(R.id.browser_tv_bookmark_title)).getText().toString());
		browser.webView.loadUrl("about:blank");
		shadowOf(list).performItemClick(0);
		idle();
		assertEquals(page, browser.webView.getUrl());

		list.getChildAt(0).findViewById(R.id.iv_browser_deletebookmark).performClick();
		assertTrue(SecretDao.getSecretBookmarks().isEmpty());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void unpaidUserIsOfferedTheSubscriptionInstead() {
		SecretApplication.userStatus = 0;
		SecretApplication.currentUserId = "13800000003";
		SecretApplication.bindPhone = "13800000003";
		Intent intent = tapHomeTile(R.id.special_fun_aqllq);
		assertEquals(SubscribeGoldSilverCopperBusinessActivity.class.getName(), intent.getComponent().getClassName());
	}
}
