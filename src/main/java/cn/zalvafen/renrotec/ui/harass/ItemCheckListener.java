/*
 * Toggles one partial-delete item's checked flag and keeps the activity's selectedCount in step,
 * adding one on check and subtracting one on uncheck.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class ItemCheckListener implements View.OnClickListener {

  final DeleteItemAdapter adapter;
  private final DeleteItem item;
  private final boolean wasChecked;

  ItemCheckListener(DeleteItemAdapter adapter, DeleteItem item, boolean checked) {
    this.adapter = adapter;
    this.item = item;
    this.wasChecked = checked;
  }

  @Override
  public void onClick(View v) {
    // The new state is taken from the value captured at bind time rather than from item.checked,
    // so it relies on the row being rebound after each toggle.
    item.checked = !wasChecked;
    if (item.checked) {
      this.adapter.activity.selectedCount = this.adapter.activity.selectedCount + 1;
    } else {
      this.adapter.activity.selectedCount = this.adapter.activity.selectedCount - 1;
    }
    this.adapter.notifyDataSetChanged();
  }
}
