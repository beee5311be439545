/*
 * On a click of the select-all box, checks or unchecks every SoftAdapter entry. It keeps
 * selectedEntries and allSelected in step with each entry's checked flag, then redraws the list.
 */
package renrotec;

import android.view.View;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

class SelectAllClickListener implements View.OnClickListener {
	final SoftAdapter adapter;

	SelectAllClickListener(SoftAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		if (!adapter.allSelected) {
			// Clearing first means entries that were already selected are not added a second time
			// by addAll.
			adapter.selectedEntries.clear();
			for (SoftEntry e : adapter.entries) {
				e.checked = true;
			}
			adapter.selectedEntries.addAll(adapter.entries);
			adapter.allSelected = true;
		} else {
			for (SoftEntry e : adapter.entries) {
				e.checked = false;
			}
			adapter.selectedEntries.removeAll(adapter.entries);
			adapter.selectedEntries.clear();
			adapter.allSelected = false;
		}
		adapter.notifyDataSetChanged();

	}

}
