/*
 * Checkbox click handler for one ProcessListAdapter row that toggles the item's selection and
 * persists it through the adapter's ProcessListStore.
 */
package cn.zalvafen.renrotec.ui.optimize;

import android.view.View;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;

import renrotec.ProcessItem;

/**
 * Flips an item's selected flag and saves it by process name, the key ProcessLoadTask reads.
 */
class WhiteListToggleListener implements View.OnClickListener {

	final ProcessListAdapter adapter;

	private final ProcessItem item;

	WhiteListToggleListener(ProcessListAdapter adapter, ProcessItem item) {

		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {

		// The toast shows only when unchecking, since the check happens before the flag flips.
		if (this.item.selected) {

			Toast.makeText(adapter.context, R.string.optimize_whiteList_mind, Toast.LENGTH_SHORT).show();
		}

		this.item.selected = !this.item.selected;
		// Saved under appName with the new value, so a checked item is stored as false.
		this.adapter.whiteListManager.saveChecked(this.item.appName, this.item.selected);
	}
}
