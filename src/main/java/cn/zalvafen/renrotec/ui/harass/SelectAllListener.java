/*
 * Marks every partial-delete item as checked, sets selectedCount to the number of items and
 * redraws the list; an empty list leaves the count at zero.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.view.View;

class SelectAllListener implements View.OnClickListener {

  final HarassDeletePart activity;

  SelectAllListener(HarassDeletePart activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.selectedCount = this.activity.items.size();
    for (DeleteItem i : this.activity.items)
      i.checked = true;
    this.activity.smsAdapter.notifyDataSetChanged();
  }
}
