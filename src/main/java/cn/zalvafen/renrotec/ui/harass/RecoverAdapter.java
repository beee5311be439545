/*
 * Binds HarassRecoverPart.items to list rows, reading the list live, so changes to items or their
 * checked flags show after notifyDataSetChanged. Inflated rows keep an ItemViewHolder as their tag
 * and are reused through convertView.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

//列表的适配器类
class RecoverAdapter extends BaseAdapter {
    final HarassRecoverPart owner;

    RecoverAdapter(HarassRecoverPart harassRecoverPart) {
        this.owner=harassRecoverPart;
    }

    @Override
    public int getCount() {
        return owner.items.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered or
        // shortened.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        //convertView为空时，进行相应初始化
        if (convertView == null) {
            holder = new ItemViewHolder(this);
            // Inflated with a null parent, so the row is not attached here; the list attaches it
            // after getView returns it.
            convertView = owner.getLayoutInflater().inflate(R.layout.te_activity_harass_delete_part_item, null);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb);
            holder.titleView = (TextView)convertView.findViewById(R.id.title);
            holder.bodyView = (TextView)convertView.findViewById(R.id.body);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder)convertView.getTag();
        }
        RecoverItem item = owner.items.get(position);
        //设置界面上的标题和内容
        holder.titleView.setText(item.title);
        holder.bodyView.setText(item.body);
        // Set from item.checked on every bind, so a reused view never keeps the previous row's
        // checkbox state.
        holder.checkBox.setChecked(item.checked);
        // A new listener is attached on each bind with the current checked value, and a tap
        // anywhere on the row toggles it.
        convertView.setOnClickListener(new ItemCheckListener2(this, item, item.checked));
        return convertView;
    }
}
