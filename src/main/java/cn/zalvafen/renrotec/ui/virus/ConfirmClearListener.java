/*
 * Runs when the user confirms clearing: it dismisses the dialog, has a new VirusManager clear the
 * stored records, reloads them, and resets logCount and the list adapter from the reloaded list.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.view.View;

import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.support.DialogFactory;

class ConfirmClearListener implements View.OnClickListener {

	final ClearLogClickListener listener;

	private final DialogFactory dialog;

	ConfirmClearListener(ClearLogClickListener listener, DialogFactory dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		VirusManager manager = new VirusManager(listener.activity);
		manager.clearRecords();
		listener.activity.scanLogs = manager.getRecords();
		listener.activity.logCount = listener.activity.scanLogs.size();
		// A fresh ScanLogAdapter is set instead of notifying the old one; its constructor also
		// writes the list back into activity.scanLogs.
		ScanLogAdapter adapter = new ScanLogAdapter(listener.activity, listener.activity.scanLogs);
		listener.activity.logListView.setAdapter(adapter);
	}

}
