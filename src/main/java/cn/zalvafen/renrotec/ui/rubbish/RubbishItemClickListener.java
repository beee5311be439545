/*
 * Row click handler that toggles an item's cleanable flag and adds or removes it in the same
 * activity selection list the adapter uses, then redraws the list.
 */
package cn.zalvafen.renrotec.ui.rubbish;

import android.view.View;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;

class RubbishItemClickListener implements View.OnClickListener {
	final RubbishItemAdapter adapter;
	private final RubbishItem item;

	RubbishItemClickListener(RubbishItemAdapter adapter,RubbishItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.cleanable = !item.cleanable;
		if (item.cleanable) {
			if (item.path == null) {
				if (item.defaultSelected) {
					// The adapter's redraw below finds the item already present, so it does not
					// add it a second time.
					adapter.mainActivity.getSelectedItems().add(item);
				}
			} else {
				adapter.mainActivity.getSelectedProcessItems().add(item);
			}
		} else {
			if (item.path == null) {
				if (item.defaultSelected) {
					adapter.mainActivity.getSelectedItems().remove(item);
				}
			} else {
				adapter.mainActivity.getSelectedProcessItems().remove(item);
			}
		}
		adapter.notifyDataSetChanged();
	}
}
