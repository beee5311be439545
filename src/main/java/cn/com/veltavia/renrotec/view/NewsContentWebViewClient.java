/*
 * Keeps link navigation inside the fragment's WebView and shows the fragment's progressBar from
 * onPageStarted until onPageFinished.
 */
package cn.com.veltavia.renrotec.view;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NewsContentWebViewClient extends WebViewClient {
	final NewsContentFragment fragment;

	NewsContentWebViewClient(NewsContentFragment owner) {
		super();
		this.fragment = owner;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 在当前WebView中打开链接
		view.loadUrl(url);
		// Returning true tells the WebView the URL was handled here, so it is not passed to
		// another app; the loadUrl above does the actual loading.
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		fragment.progressBar.setVisibility(View.VISIBLE);
	}
}
