package cn.zalvafen.renrotec.service;

import android.view.View;

/**
 * Keeps the download going in the background and moves its progress from the dialog into a
 * notification.
 */
class DialogConfirmListener implements View.OnClickListener {
	
	final DownloadListener2 owner;
	
		DialogConfirmListener(DownloadListener2 owner) {
		super();
		this.owner = owner;
	}
	
		public void onClick(View view) {
		// inBackground is set before dismiss(), so the dismiss listener finds it already set.
		this.owner.service.inBackground = true;
		this.owner.service.showProgressNotification(this.owner.service);
		this.owner.service.progressDialog.dismiss();
	}
}
