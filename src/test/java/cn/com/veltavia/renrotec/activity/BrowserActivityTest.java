package cn.com.veltavia.renrotec.activity;

import static cn.com.veltavia.renrotec.activity.MainActivityTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.bean.Bookmark;
import cn.com.veltavia.renrotec.db.SecretDao;

import host.AccountServer;
import host.PageServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** BrowserActivity (its launcher entry 浏览器): a download from a page, and its bookmarks screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	@Before
	public void setUp() throws Exception {
		AccountServer.start();
		PageServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void downloadIsStoredEncryptedListedAndOpensDecrypted() throws Exception {
		byte[] content = new byte[3000];
		for (int i = 0; i < content.length; i++) {
			content[i] = (byte) ('a' + i % 26);
		}
		String url = PageServer.put("report%20one.txt", content);
		// The main screen makes the app's folders; the browser is opened from its launcher entry.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra(MainActivity.VERSION_KEY, MainActivity.NOCHECK_VERSION)).setup().get();
		BrowserActivity browser = LaunchTest.launcher("浏览器", BrowserActivity.class).get();
		WebView webView = (WebView) browser.findViewById(R.id.browser_webview);
		shadowOf(webView).getDownloadListener().onDownloadStart(url, "", "attachment", "text/plain", content.length);
		until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
		File[] stored = SecretApplication.downloadDir.listFiles();
		assertEquals(1, stored.length);
		byte[] encrypted = Files.readAllBytes(stored[0].toPath());
		assertEquals(content.length, encrypted.length);
		assertFalse(Arrays.equals(content, encrypted));

		main.findViewById(R.id.navi_btn_file).performClick();
		FileManagerActivity files = Robolectric.buildActivity(FileManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ListView list = (ListView) files.findViewById(R.id.lv);
		shadowOf(list).populateItems();
		assertEquals("report one.txt", ((TextView) list.getChildAt(0).findViewById(R.id.file_choose_item_name)).getText().toString());
		shadowOf(list).performItemClick(0);
		until(() -> shadowOf(files).peekNextStartedActivity() != null);
		Intent open = shadowOf(files).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertArrayEquals(content, Files.readAllBytes(new File(open.getData().getPath()).toPath()));
	}

	@Test
	public void bookmarksScreenAddsOpensAndClearsHistory() throws Exception {
		String page = PageServer.page("home.html", "首页", "h");
		SecretDao.insertSecretHistory(bookmark("旧页", "http://127.0.0.1/old.html"));
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
		browser.findViewById(R.id.browser_btn_bookmarks).performClick();
		Intent intent = shadowOf(browser).getNextStartedActivityForResult().intent;
		BookmarkActivity bookmarks = Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
		bookmarks.findViewById(R.id.comm_title_btn_right).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.add_bookmark_et_title)).setText("首页");
		((EditText) dialog.findViewById(R.id.add_bookmark_et_url)).setText(page);
		dialog.findViewById(R.id.confirm).performClick();
		assertEquals(page, SecretDao.getSecretBookmarks().get(0).url);
		ListView list = (ListView) bookmarks.findViewById(R.id.bookmark_listview);
		assertEquals(1, list.getAdapter().getCount());

		bookmarks.findViewById(R.id.bookmark_tab_btn_history).performClick();
		ListView history = (ListView) bookmarks.findViewById(R.id.bookmark_history_listview);
		assertEquals(1, history.getAdapter().getCount());
		bookmarks.findViewById(R.id.bookmark_btn_clear_history).performClick();
		assertEquals(0, history.getAdapter().getCount());
		assertTrue(SecretDao.getSecretHistory().isEmpty());

		bookmarks.findViewById(R.id.bookmark_tab_btn_bookmark).performClick();
		shadowOf(list).performItemClick(0);
		assertTrue(bookmarks.isFinishing());
		shadowOf(browser).receiveResult(intent, shadowOf(bookmarks).getResultCode(), shadowOf(bookmarks).getResultIntent());
		until(() -> page.equals(webView(browser).getUrl()));
		assertTrue(shadowOf(webView(browser)).wasClearHistoryCalled());
	}

	static WebView webView(BrowserActivity browser) {
		return (WebView) browser.findViewById(R.id.browser_webview);
	}

	static Bookmark bookmark(String title, String url) {
		Bookmark bookmark = new Bookmark();
		bookmark.title = title;
		bookmark.url = url;
		return bookmark;
	}
}
