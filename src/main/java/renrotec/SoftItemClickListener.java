/*
 * Handles a tap on one software row. It flips that entry's checked flag and adds the entry to
 * selectedEntries or removes it. It then syncs the select-all checkbox and allSelected before
 * redrawing.
 */
package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

class SoftItemClickListener implements View.OnClickListener {

	private final SoftEntry entry;
	final SoftAdapter adapter;

	SoftItemClickListener(SoftAdapter adapter, SoftEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View view) {

		entry.checked = !entry.checked;// 切换当前点击项的选中状态
		//选中的selectedEntries中加或减。选中，就加到集合中。否则，就remove。
		if (entry.checked) {
			adapter.selectedEntries.add(entry);
		} else {
			adapter.selectedEntries.remove(entry);
		}

		// Select-all is ticked only when the counts match, e.g. 5 selected of 5 entries. This
		// depends on selectedEntries holding no duplicates.
		if (adapter.selectedEntries.size() == adapter.entries.size()) {
			adapter.selectAllBox.setChecked(true);
			adapter.allSelected = true;
		} else {
			adapter.selectAllBox.setChecked(false);
			adapter.allSelected = false;
		}
		adapter.notifyDataSetChanged();//刷新
	}

}
