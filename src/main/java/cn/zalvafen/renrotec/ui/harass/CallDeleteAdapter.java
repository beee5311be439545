/*
 * Fills the list of HarassCallDeletePart from its items list, with one checkbox row per item. Rows
 * are recycled through a view holder stored as the view's tag. Every bind attaches a new click
 * listener that carries the item's current checked state, so the checked state and the selection
 * count live in the item objects and the part, not in the views.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

class CallDeleteAdapter extends BaseAdapter {
    final HarassCallDeletePart part;

    CallDeleteAdapter(HarassCallDeletePart harassCallDeletePart) {
        this.part = harassCallDeletePart;
    }

    @Override
    public int getCount() {
        return this.part.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.part.items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Ids are just positions, so they shift when items are added or removed.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        CallDeleteViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new CallDeleteViewHolder(this);
            convertView = this.part.getLayoutInflater().inflate(
                    R.layout.te_activity_harass_delete_part_item, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.title);
            viewHolder.bodyView = (TextView) convertView.findViewById(R.id.body);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CallDeleteViewHolder) convertView.getTag();
        }

        CallDeleteItem item = this.part.items.get(position);
        viewHolder.titleView.setText(item.title);
        viewHolder.bodyView.setText(item.body);
        // checked is a Boolean and is unboxed here, so every item needs it set before it is shown.
        viewHolder.checkBox.setChecked(item.checked);
        convertView.setOnClickListener(new CallDeleteItemClickListener(this, item, item.checked));
        return convertView;
    }
}
