/*
 * Caches a partial-delete row's checkbox and two text views so that getView skips repeated
 * findViewById lookups.
 */
package cn.zalvafen.renrotec.ui.harass;

import android.widget.CheckBox;
import android.widget.TextView;

class DeleteItemViewHolder {

  final DeleteItemAdapter adapter;

  DeleteItemViewHolder(DeleteItemAdapter adapter) {
    this.adapter = adapter;
  }

  CheckBox checkBox;
  TextView titleView;
  TextView bodyView;

}
