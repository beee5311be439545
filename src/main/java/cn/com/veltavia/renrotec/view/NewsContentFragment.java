/*
 * Shows one news page in a WebView whose URL is this fragment's tag. onCreate sets
 * SecretApplication.newsListTag to "back" and begins the transaction that NewsContentBackListener
 * later commits. onCreateView turns on JavaScript, zoom controls and a single-column layout in the
 * WebView, loads the URL and installs NewsContentWebViewClient, which shows and hides progressBar
 * while pages load.
 */
package cn.com.veltavia.renrotec.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.SecretApplication;

public final class NewsContentFragment extends Fragment {

	private WebView webView;
	private String url;
	private ImageButton backButton;
	/**
	 * Set by NewsContentBackListener to the list fragment it swaps in.
	 */
	protected NewsListFragment listFragment;
	/**
	 * Begun once in onCreate and committed by NewsContentBackListener; a FragmentTransaction can
	 * be committed only once.
	 */
	FragmentTransaction transaction;
	/**
	 * Package-private so that NewsContentWebViewClient can show and hide it.
	 */
	LinearLayout progressBar;
	private FragmentActivity activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// The tag is the one given when this fragment was added; NewsItemClickListener passes the
		// clicked item's getTitle() value.
		url = getTag();
		Log.i("NewsContentFragment", url);
		// NewsListFragment checks for "back" to decide whether to reuse SecretApplication.newsTitleList
		// instead of reloading.
		SecretApplication.newsListTag = "back";
		transaction = activity.getSupportFragmentManager()
				.beginTransaction();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_news_content, null);
		backButton = (ImageButton) view
				.findViewById(R.id.activity_news_content_back);
		webView = (WebView) view.findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		webView.requestFocus();
		webSettings.setUseWideViewPort(false);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setBuiltInZoomControls(true);
		progressBar = (LinearLayout) view.findViewById(R.id.pb);

		backButton.setOnClickListener(new NewsContentBackListener(this));
		webView.loadUrl(url);
		webView.setWebViewClient(new NewsContentWebViewClient(this));

		return view;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}
}
