/*
 * Binds the activity's items list to rows of the partial-delete list, each showing a title, a body
 * and a checkbox. Rows are recycled through a DeleteItemViewHolder stored as the view tag. Every
 * bind attaches a fresh ItemCheckListener, so tapping anywhere on the row toggles that item.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;

class DeleteItemAdapter extends BaseAdapter {

  final HarassDeletePart activity;

  DeleteItemAdapter(HarassDeletePart activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return this.activity.items.size();
  }

  @Override
  public Object getItem(int arg0) {
    return this.activity.items.get(arg0);
  }

  @Override
  public long getItemId(int arg0) {
    // The row position serves as the id, so ids are not stable when the list changes.
    return arg0;
  }

  @Override
  public View getView(int index, View view, ViewGroup viewGroup) {
    DeleteItemViewHolder h;
    if (view == null) {
      h = new DeleteItemViewHolder(this);
      view = this.activity.getLayoutInflater().inflate(R.layout.te_activity_harass_delete_part_item, null);
      h.checkBox = (CheckBox) view.findViewById(R.id.cb);
      h.titleView = (TextView) view.findViewById(R.id.title);
      h.bodyView = (TextView) view.findViewById(R.id.body);
      view.setTag(h);
    } else {
      h = (DeleteItemViewHolder) view.getTag();
    }

    DeleteItem item = this.activity.items.get(index);
    h.titleView.setText(item.title);
    h.bodyView.setText(item.body);
    h.checkBox.setChecked(item.checked);
    // The listener captures the item's checked state at bind time. After a toggle,
    // notifyDataSetChanged rebinds the row with a listener that holds the new state.
    view.setOnClickListener(new ItemCheckListener(this, item, item.checked));
    return view;
  }
}
