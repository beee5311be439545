/*
 * Opens a tapped bookmark, but only when the activity's mode is 1; other modes do nothing. It
 * loads the bookmark's URL, hides the home grid and the bookmark list, and shows the WebView.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.bean.Bookmark;

final class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
	
	final SecretBrowserActivity activity;
	
	BookmarkItemClickListener(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent,
								  View view, int index, long id) {
			switch (activity.mode) {
				case 1:
					// The index must line up with activity.bookmarks; refreshBookmarks fills the
					// adapter from that same list.
					Bookmark bookmark = activity.bookmarks.get(index);
					activity.homeGrid.setVisibility(View.GONE);
					activity.url = bookmark.url;
					this.activity.startLoading();
					activity.webView.setVisibility(View.VISIBLE);
					activity.bookmarkListView.setVisibility(View.GONE);
					break;
				default :
					
			}
	}
	
}
