/*
 * Feeds a list of Bookmark rows to a list view. It inflates a cell with icon, title and URL once
 * and reuses it through a holder kept in the view's tag. Each bind also attaches a fresh delete
 * listener carrying the row's position. That listener edits this adapter's list directly, which is
 * why the list is package-visible.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Bookmark;

import java.util.ArrayList;

/**
 * 书签数据适配器
 * 
 */
public final class BookmarkAdapter extends BaseAdapter {
	private Activity activity;
	ArrayList<Bookmark> bookmarks = new ArrayList<Bookmark>();
	private ImageView deleteButton;

	public BookmarkAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Empties the list without notifying the view; a following addBookmarks refreshes it.
	 */
	public final void clear() {
		bookmarks.clear();
	}

	/**
	 * Appends rather than replaces, so call clear first to reload.
	 */
	public final void addBookmarks(ArrayList<Bookmark> secretBookmarks) {
		bookmarks.addAll(secretBookmarks);
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return bookmarks.size();
	}

	@Override
	public final Object getItem(int position) {
		return bookmarks.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		Log.d("travel", "getView()" + position);
		BookmarkViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.activity_bookmark_cell, null);
			holder = new BookmarkViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (BookmarkViewHolder) convertView.getTag();
		}
		deleteButton = (ImageView) convertView
				.findViewById(R.id.iv_browser_deletebookmark);
		// Set on every bind, not only at inflation, because a recycled cell would otherwise keep
		// the listener, and so the position, of the row it last showed.
		deleteButton.setOnClickListener(new BookmarkDeleteListener(this,
				position));
		Bookmark bookmark = bookmarks.get(position);
		if (bookmark != null) {
			holder.getIconView().setImageResource(R.drawable.ieimage);
			holder.getTitleView().setText(bookmark.title);
			holder.getUrlView().setText(bookmark.url);
		}
		return convertView;
	}

}
