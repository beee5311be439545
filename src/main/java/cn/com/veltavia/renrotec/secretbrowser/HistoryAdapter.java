/*
 * List adapter for the history view, backed directly by activity.historyList. The row count is
 * that list's size, and each row comes from the activity_bookmark_cell layout. Its views are
 * cached in a HistoryViewHolder set as the row's tag, so recycled rows skip the findViewById
 * lookups. Each bind attaches a DeleteHistoryClickListener for that position, which edits the list
 * and calls notifyDataSetChanged on this adapter.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Bookmark;

final class HistoryAdapter extends BaseAdapter {
	
	final SecretBrowserActivity activity;
	
	HistoryAdapter(SecretBrowserActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return activity.historyList.size();
	}
	
	/**
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int index) {
		// Returns the position itself as a boxed Integer, not the Bookmark;
		// HistoryItemClickListener reads activity.historyList directly instead.
		return index;
	}
	
	/**
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView,
							  ViewGroup parent) {
		HistoryViewHolder historyviewholder;
		// A recycled row was inflated by the else branch below, which set its tag to a
		// HistoryViewHolder.
		if (convertView != null) {
			historyviewholder = (HistoryViewHolder) convertView.getTag();
		} else {
			historyviewholder = new HistoryViewHolder(this.activity);
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.activity_bookmark_cell, null);
			convertView.setTag(historyviewholder);
			historyviewholder.urlText = ((TextView) convertView
					.findViewById(R.id.browser_tv_bookmark_url));
			historyviewholder.titleText = ((TextView) convertView
					.findViewById(R.id.browser_tv_bookmark_title));
			historyviewholder.deleteButton = ((ImageView) convertView
					.findViewById(R.id.iv_browser_deletebookmark));
		}
		historyviewholder.urlText.setText(this.activity.historyList.get(
				position).getUrl());
		historyviewholder.titleText.setText(this.activity.historyList.get(
				position).getTitle());
		historyviewholder.titleText.setTextSize(13);
		historyviewholder.titleText.setSingleLine();
		// A new listener is set on every bind because a recycled row may now stand for a different
		// position.
		historyviewholder.deleteButton.setOnClickListener(new DeleteHistoryClickListener(this, position));
		return convertView;
	}
	
}
