/*
 * Feeds a list of ProcessItem entries into a ListView with one row per item, showing each item's
 * icon, app name and formatted size after a localized cache-size label. Rows are recycled, and a
 * view holder stored as the view tag keeps their child views.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

import java.util.List;

import renrotec.ProcessItem;

public class ClearCacheAdapter extends BaseAdapter {
	private Context context;

	private List<ProcessItem> items;

	public ClearCacheAdapter(Context context, List<ProcessItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the backing list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CacheViewHolder holder = null;

		// A fresh row is inflated and its three child views are looked up once; a recycled row
		// reuses the holder from its tag and skips findViewById.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.te_clear_cache_list_item, null);
			holder = new CacheViewHolder();
			holder.icon = ((ImageView) convertView.findViewById(R.id.iv_cleargarbage_icon));
			holder.nameView = ((TextView) convertView.findViewById(R.id.tv_cleargarbage_appname));
			holder.sizeView = ((TextView) convertView.findViewById(R.id.tv_cleargarbage_mem));

			convertView.setTag(holder);
		} else {
			holder = (CacheViewHolder) convertView.getTag();
		}

		ProcessItem item = items.get(position);

		holder.icon.setImageDrawable(item.icon);
		holder.nameView.setText(item.appName);
		holder.sizeView.setText(context.getResources().getString(R.string.optimize_cache_size) + Formatter.formatFileSize(context, item.memorySize));

		return convertView;
	}
}
