/*
 * Appends one scanned SoftEntry to the fragment's list and refreshes its adapter. It is posted
 * through runOnUiThread so the list only changes on the UI thread. A null entry is ignored.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;

class AddEntryRunnable implements Runnable {


	final SoftUninstallFragment fragment;
	private final SoftEntry entry;


	AddEntryRunnable(SoftUninstallFragment fragment, SoftEntry entry) {
		this.fragment = fragment;
		this.entry = entry;
	}


	@Override
	public void run() {
		if (entry != null) {
			fragment.softEntries.add(entry);
			fragment.appAdapter.notifyDataSetChanged();
		}
	}
}
