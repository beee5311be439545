package cn.zalvafen.renrotec.service;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	
	final DownloadListener2 owner;
	
		DialogDismissListener(DownloadListener2 owner) {
		super();
		this.owner = owner;
	}
	
		public void onDismiss(DialogInterface dialog) {
		// Any dismissal not already marked as paused or cancelled, with dialogPercent still 0,
		// counts as a cancel.
		if (!this.owner.service.isPaused && (!this.owner.service.isCancelled) && this.owner.service.dialogPercent == 0) {
			this.owner.service.isCancelled = true;
		}
	}
}
