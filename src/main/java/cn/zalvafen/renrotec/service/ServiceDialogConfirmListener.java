/*
 * Keeps the download running in the background when the dialog's confirm button is pressed.
 */
package cn.zalvafen.renrotec.service;

import android.view.View;

class ServiceDialogConfirmListener implements View.OnClickListener {
	final DownService service;
	
	ServiceDialogConfirmListener(DownService service) {
		super();
		this.service = service;
	}
	
		public void onClick(View view) {
		// Set before dismiss(), so the dismiss listener does not mark it again. No notification is
		// posted here.
		service.inBackground = true;
		service.progressDialog.dismiss();
	}
}
