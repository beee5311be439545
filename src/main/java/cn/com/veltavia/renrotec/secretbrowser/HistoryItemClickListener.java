/*
 * Opens a tapped history entry: it copies the entry's URL into activity.url, starts the load,
 * hides the history list and shows the WebView.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.bean.Bookmark;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final SecretBrowserActivity activity;
	
	HistoryItemClickListener(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent,
								  View view, int index, long id) {
		// The index refers to historyList because HistoryAdapter counts and draws its rows from
		// that same list.
		Bookmark bookmark = activity.historyList.get(index);
		activity.url = bookmark.url;
		activity.startLoading();
		activity.historyListView.setVisibility(View.GONE);
		activity.webView.setVisibility(View.VISIBLE);
	}
	
}
