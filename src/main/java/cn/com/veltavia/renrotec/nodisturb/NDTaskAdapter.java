/*
 * Supplies NDTaskEntity rows to a list widget. Each row is inflated as an NDTaskItemView and bound
 * to its task on every getView. The action listener is attached only when a row is first inflated,
 * so setListener should be called before rows are created; recycled rows keep the listener they
 * were given.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

public final class NDTaskAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NDTaskEntity> items;
	private NDTaskActionListener listener;

	public NDTaskAdapter(Context context, List<NDTaskEntity> list) {
		inflater = LayoutInflater.from(context);
		// A null list becomes a new empty list. A non-null list is held as given, so outside
		// changes show up after notifyDataSetChanged.
		if (list == null) {
			items = new ArrayList<NDTaskEntity>();
		} else {
			items = list;
		}
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is the position, so it moves to another task after a removal.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View result;
		if (convertView == null) {
			result = inflater.inflate(R.layout.no_disturb_task_item_view, null);
			((NDTaskItemView) result).setListener(this.listener);
		} else {
			result = convertView;
		}

		((NDTaskItemView) result).bind(items.get(position));
		return result;
	}

	@Override
	public final boolean isEmpty() {
		return getCount() <= 0;
	}

	/**
	 * contains and remove rely on equals, and NDTaskEntity does not override it, so only the same
	 * instance matches. The list is refreshed only when something was removed.
	 */
	public final void removeItem(NDTaskEntity task) {
		if (items.contains(task)) {
			items.remove(task);
			notifyDataSetChanged();
		}
		return;
	}

	public final void setListener(NDTaskActionListener listener) {
		this.listener = listener;
	}
}
