/*
 * Turns WebView progress reports into handler messages: a value of 100 sends 2, which ends the
 * loading indicator, and any other value sends 1, which shows it.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserWebChromeClient extends WebChromeClient {
	
	final SecretBrowserActivity activity;
	
	BrowserWebChromeClient(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView, int)
	 */
	@Override
	public final void onProgressChanged(WebView view, int progress) {
		if (100 == progress) {
			activity.handler.sendEmptyMessage(2);//页面加载完成
		} else {
			activity.handler.sendEmptyMessage(1);//页面刷新
		}	
		super.onProgressChanged(view, progress);
	}
}
