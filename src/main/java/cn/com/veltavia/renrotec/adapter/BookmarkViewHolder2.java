/*
 * Caches the three child views of one bookmark row. Each getter looks its view up in the row on
 * the first request and returns the same view afterwards, so later binds of a recycled row skip
 * findViewById.
 */
package cn.com.veltavia.renrotec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

final class BookmarkViewHolder2 {
	final BookmarkAdapter2 adapter;
	private View rootView;
	private ImageView iconView;
	private TextView titleView;
	private TextView urlView;
	
	public BookmarkViewHolder2(BookmarkAdapter2 adapter, View rootView){
		this.adapter = adapter;
		this.rootView = rootView;
	}
	
	public ImageView getIconView(){
		
		// Null until the first call, so the lookup runs once per row view.
		if(iconView == null){
			iconView = (ImageView) rootView.findViewById(R.id.browser_iv_bookmark_icon);
		}
		
		return iconView;
	}
	
	public TextView getTitleView() {
		
		if(titleView == null){
			titleView = (TextView) rootView.findViewById(R.id.browser_tv_bookmark_title);
		}
		
		return titleView;
	}

	public TextView getUrlView(){
		
		if(urlView == null){
			urlView = (TextView) rootView.findViewById(R.id.browser_tv_bookmark_url);
		}
		
		return urlView;
	}
}
