/*
 * Runs on every dialog dismissal and tells apart a download that should keep running from one that
 * was cancelled or has finished.
 */
package cn.zalvafen.renrotec.service;

import android.content.DialogInterface;

class ServiceDialogDismissListener implements DialogInterface.OnDismissListener {
	final DownService service;
	
		ServiceDialogDismissListener(DownService service) {
		super();
		this.service = service;
	}
	
		public void onDismiss(DialogInterface dialog) {
		if (!service.userCancelled && (!service.inBackground) && service.downloadEnded == 0) {
			service.inBackground = true;
		}
		// Cleared on every dismissal, whatever the branch above decided.
		DownService.isDownloading = false;
	}
}
