/*
 * Feeds a list view with bookmark rows, each showing one fixed icon, the title and the URL. Rows
 * are reused through a BookmarkViewHolder2 kept as the row's tag, so a recycled view skips both
 * inflation and view lookup. The list only grows through addBookmarks, which also refreshes the
 * view.
 */
package cn.com.veltavia.renrotec.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Bookmark;

import java.util.ArrayList;

public final class BookmarkAdapter2 extends BaseAdapter {

	private ArrayList<Bookmark> bookmarks;
	
	private Activity activity;
	
	public BookmarkAdapter2(Activity activity){
		
		bookmarks = new ArrayList<Bookmark>();
		this.activity = activity;
	}
	
	public void clearBookmarks(){
		
		// The view is not notified here; it catches up on the next addBookmarks, which notifies
		// after appending.
		bookmarks.clear();
	}
	
	public void addBookmarks(ArrayList<Bookmark> bookmarks){
		
		this.bookmarks.addAll(bookmarks);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		
		return bookmarks.size();
	}

	@Override
	public Object getItem(int position) {
		
		return bookmarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Log.d("travel", "getView()" + position);
		
		BookmarkViewHolder2 holder = null;
		// A recycled row already carries its holder, which was stored in the else branch when the
		// row was first inflated.
		if(convertView != null){
			holder = (BookmarkViewHolder2) convertView.getTag();
		}else{
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_bookmark_cell, null);
			holder = new BookmarkViewHolder2(this, convertView);
			convertView.setTag(holder);
		}
		
		Bookmark bookmark = bookmarks.get(position);
		// A null entry leaves the row showing whatever a recycled view last held.
		if(bookmark != null){
			holder.getIconView().setImageResource(R.drawable.ieimage);
			holder.getTitleView().setText(bookmark.title);
			holder.getUrlView().setText(bookmark.url);
		}
		
		return convertView;
	}

}
