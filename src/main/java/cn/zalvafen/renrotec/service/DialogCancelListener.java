package cn.zalvafen.renrotec.service;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	
	final DownloadListener2 owner;
	
		DialogCancelListener(DownloadListener2 owner) {
		super();
		this.owner = owner;
	}
	
		public void onClick(View view) {
		// userCancelled and downloadEnded = 1 are set before dismiss(), so the dismiss listener does
		// not also move the download to the background. The id passed to cancel(1561) must match
		// the notification the service posts.
		this.owner.service.userCancelled = true;
		this.owner.service.downloadEnded = 1;
		this.owner.service.progressDialog.dismiss();
		if (this.owner.service.downloadTask != null) {
			this.owner.service.downloadTask.cancel(true);
		}
		this.owner.service.configuration.setDownload(false);
		DownService.notificationManager.cancel(1561);
	}
}
