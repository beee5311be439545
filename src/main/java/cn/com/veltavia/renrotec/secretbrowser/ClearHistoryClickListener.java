/*
 * Clears all browsing history. It hides the bookmark empty view and deletes every Bookmark row
 * through the activity's FinalDb. It then empties both in-memory history lists and redraws the
 * history list.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;

import cn.com.veltavia.renrotec.bean.Bookmark;

final class ClearHistoryClickListener implements View.OnClickListener {
	
	final SecretBrowserActivity activity;
	
	ClearHistoryClickListener(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		activity.bookmarkEmptyLayout.setVisibility(View.GONE);
		// activity.db is assigned only by collectBackHistory and the history tab handler, so one
		// of them has to run before this click.
		activity.db.deleteAll(Bookmark.class);
		this.activity.historyList.clear();
		this.activity.historyBookmarks.clear();
		this.activity.refreshHistoryList();
	}
	
}
