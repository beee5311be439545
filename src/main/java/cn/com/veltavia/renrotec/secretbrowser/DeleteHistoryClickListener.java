/*
 * Deletes one history row. It removes the database record for the entry at the captured position
 * in activity.historyList, drops that entry from the list and asks the adapter to redraw.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;

import cn.com.veltavia.renrotec.bean.Bookmark;

final class DeleteHistoryClickListener implements View.OnClickListener {
	
	final HistoryAdapter adapter;
	
	private final int position;
	
	DeleteHistoryClickListener(HistoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {
		// The id is read before the list removal; removing first would shift a different entry
		// into this position.
		adapter.activity.db.deleteById(Bookmark.class, adapter.activity.historyList.get(this.position)
				.getId());
		adapter.activity.historyList.remove(this.position);
		adapter.notifyDataSetChanged();
	}
	
}
