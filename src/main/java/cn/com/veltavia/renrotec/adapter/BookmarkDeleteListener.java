/*
 * Deletes the bookmark at a fixed row when tapped: first by id through SecretDao, then from the
 * adapter's list, then refreshes the view.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;

import cn.com.veltavia.renrotec.db.SecretDao;

final class BookmarkDeleteListener implements View.OnClickListener {
	final BookmarkAdapter adapter;
	private final int position;

	BookmarkDeleteListener(BookmarkAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The id must be read before remove, which shifts later rows down one place.
		SecretDao.deleteSecretBookmarkById(adapter.bookmarks.get(position).id);
		adapter.bookmarks.remove(position);
		adapter.notifyDataSetChanged();
	}
}
