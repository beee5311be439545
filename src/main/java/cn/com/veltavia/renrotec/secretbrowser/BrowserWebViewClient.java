/*
 * Feeds WebView page events back into the activity. A finished page sends message 2, and every
 * link navigation is routed through the activity's own url field and startLoading.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
	
	final SecretBrowserActivity activity;
	
	BrowserWebViewClient(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		
		this.activity.handler.sendEmptyMessage(2);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
												  String url) {
		activity.url = url;
		this.activity.urlEditText.setText(url);
		this.activity.startLoading();
		// Returning true keeps the WebView from loading the URL itself; the load happens when the
		// handler processes message 0.
		return true;
	}
	
}
