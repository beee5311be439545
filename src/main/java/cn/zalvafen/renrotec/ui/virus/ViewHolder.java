/*
 * Caches the icon, title and uninstall views of one FakeItemAdapter row; it is stored as the row
 * view's tag, so recycled rows skip findViewById.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	public ImageView icon;
	
	public TextView title;

	public TextView unloadView;

	final FakeItemAdapter adapter;

	ViewHolder(FakeItemAdapter adapter) {
		this.adapter = adapter;
	}
	
}
