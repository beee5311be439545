package cn.zalvafen.renrotec.service;

import android.view.View;

class ServiceDialogCancelListener implements View.OnClickListener {
	final DownService service;	
		ServiceDialogCancelListener(DownService service) {
		super();
		this.service = service;
	}
		public void onClick(View view) {
		service.configuration.setDownload(false);
		service.downloadEnded = 1;
		service.userCancelled = true;
		if (service.downloadTask != null) {
			service.downloadTask.cancel(true);
		}
		DownService.notificationManager.cancel(1561);
		// Dismiss comes last. userCancelled and downloadEnded must already be set, or the dismiss
		// listener moves the download to the background.
		service.progressDialog.dismiss();
	}
}
