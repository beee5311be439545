/*
 * A WebView with JavaScript enabled that loads every link it is asked to follow inside itself. It
 * copies page-load progress into an optional ProgressBar, hiding the bar at 100 and showing it
 * again for any lower value.
 */
package cn.zalvafen.renrotec.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class ProgressWebview extends WebView {

	ProgressBar progressbar;

	@SuppressLint("SetJavaScriptEnabled")
	public ProgressWebview(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true tells the WebView the navigation is
				// already handled in this same view.
				view.loadUrl(url);
				return true;
			}
		});

		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is optional; until setProgressBar is called, progress reports are
				// ignored.
				if (progressbar != null) {
					if (newProgress == 100) {
						progressbar.setVisibility(GONE);
					} else {
						if (progressbar.getVisibility() == GONE)
							progressbar.setVisibility(VISIBLE);
						progressbar.setProgress(newProgress);
					}
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	/**
	 * May be called at any time; the next progress callback uses the new bar.
	 */
	public void setProgressBar(ProgressBar pb) {
		this.progressbar = pb;
	}
}
