/*
 * Caches the icon, title and URL views of one bookmark cell. Each getter looks its view up by id
 * on first use and keeps it, so a recycled cell pays for findViewById once rather than on every
 * bind.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class BookmarkViewHolder {
	private View itemView;
	private ImageView iconView;
	private TextView titleView;
	private TextView urlView;
	final BookmarkAdapter adapter;

	public BookmarkViewHolder(BookmarkAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	public final ImageView getIconView() {
		if (iconView == null) {
			iconView = (ImageView) itemView.findViewById(R.id.browser_iv_bookmark_icon);
		}
		return iconView;
	}


	public final TextView getTitleView() {
		if (titleView == null) {
			titleView = (TextView) itemView.findViewById(R.id.browser_tv_bookmark_title);
		}
		return titleView;
	}
	
	public final TextView getUrlView() {
		if (urlView == null) {
			urlView = (TextView) itemView.findViewById(R.id.browser_tv_bookmark_url);
		}
		return urlView;
	}

}
