/*
 * Runs when deletion is confirmed. The file at each selected entry's sourceDir is deleted and the
 * entry is added to removedEntries. Then every removed entry is dropped from softEntries, the
 * adapter is given the list again, the selection is cleared and the list is redrawn before the
 * dialog closes.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;

import cn.zalvafen.renrotec.module.softmanager.SoftEntry;
import cn.zalvafen.renrotec.support.DialogFactory;

import renrotec.CacheFiles;

class UninstallConfirmListener implements View.OnClickListener {

	final SoftUninstallFragment fragment;
	private final DialogFactory dialog;

	UninstallConfirmListener(SoftUninstallFragment fragment, DialogFactory dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		for (SoftEntry entry : fragment.selectedEntries) {
			CacheFiles.deleteFileAtPath(entry.sourceDir);
			fragment.removedEntries.add(entry);
		}
		fragment.softEntries.removeAll(fragment.removedEntries);
		fragment.appAdapter.setEntries(fragment.softEntries);
		// selectedEntries is the same list as appAdapter.selectedEntries, so clearing it also
		// empties the adapter's selection.
		fragment.selectedEntries.clear();
		fragment.appAdapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
