/*
 * List adapter that draws each RubbishItem as a row with its name, a readable size and a checkbox.
 * Each time a row is drawn, it also brings the main activity's two selection lists in line with
 * the item's cleanable flag. Items with a null path use getSelectedItems, and only when
 * defaultSelected is true. Items with a path use getSelectedProcessItems. Each row gets a click
 * listener that flips the flag.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.rubbish.RubbishItem;

import java.util.List;

public class RubbishItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/**
	 * Stored by reference, not copied, so the count and the rows follow the caller's list after
	 * notifyDataSetChanged.
	 */
	private List<RubbishItem> items;

	private Context context;
	RubbishMainActivity mainActivity;

	public RubbishItemAdapter(Context context, List<RubbishItem> items,
			RubbishMainActivity mainActivity) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.mainActivity = mainActivity;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RubbishItemViewHolder holder = null;

		// A null convertView means there is no recycled row: a row is inflated and its three views
		// are cached in a holder tag. Otherwise the cached holder is reused, which avoids
		// repeating findViewById.
		if (convertView == null) {
			holder = new RubbishItemViewHolder(this);
			convertView = inflater.inflate(R.layout.te_activity_system_memory_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.sizeView = (TextView) convertView.findViewById(R.id.size);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.cd_select);
			convertView.setTag(holder);
		} else {
			holder = (RubbishItemViewHolder) convertView.getTag();
		}

		RubbishItem item = items.get(position);

		holder.nameView.setText(item.name);
		holder.sizeView.setText(Formatter.formatFileSize(context, item.size));
		holder.checkBox.setChecked(item.cleanable);
		// The checkbox is shown only for defaultSelected items, though its checked state still
		// mirrors cleanable when hidden.
		if (!item.defaultSelected) {
			holder.checkBox.setVisibility(View.GONE);
		} else {
			holder.checkBox.setVisibility(View.VISIBLE);
		}

		// This sync runs on every redraw, so the contains checks stop the same item being added
		// twice. For null-path items, removal happens only when defaultSelected is true.
		if (item.cleanable) {
			if (item.path == null) {
				if (item.defaultSelected) {
					if (!mainActivity.getSelectedItems().contains(item)) mainActivity.getSelectedItems().add(item);
				}
			} else {
				if (!mainActivity.getSelectedProcessItems().contains(item)) mainActivity.getSelectedProcessItems().add(item);
			}
		} else {
			if (item.path == null) {
				if (item.defaultSelected) {
					mainActivity.getSelectedItems().remove(item);
				}
			} else {
				mainActivity.getSelectedProcessItems().remove(item);
			}
		}

		convertView.setOnClickListener(new RubbishItemClickListener(this,item));

		return convertView;
	}
}
