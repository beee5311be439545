package cn.zalvafen.renrotec.service;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	
	final DownloadListener2 owner;
	
		DialogDismissListener(DownloadListener2 owner) {
		super();
		this.owner = owner;
	}
	
		public void onDismiss(DialogInterface dialog) {
		// Any dismissal not already marked as cancelled or in the background, with downloadEnded
		// still 0, moves the download to the background.
		if (!this.owner.service.userCancelled && (!this.owner.service.inBackground) && this.owner.service.downloadEnded == 0) {
			this.owner.service.inBackground = true;
		}
	}
}
