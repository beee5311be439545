/*
 * Removes its entry from the InstallApkAdapter's items collection, then tells the activity's
 * virusAdapter that its data changed so the list redraws.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;

class RemoveEntryClickListener implements View.OnClickListener {

	final InstallApkAdapter adapter;

	private final InstallAPKEntry entry;
	
	RemoveEntryClickListener(InstallApkAdapter adapter, InstallAPKEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		adapter.items.remove(entry);
		adapter.activity.virusAdapter.notifyDataSetChanged();
		adapter.activity.virusEntries.size();
	}

}
