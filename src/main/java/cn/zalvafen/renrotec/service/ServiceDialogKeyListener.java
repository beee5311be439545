/*
 * Handles Back on the download dialog.
 */
package cn.zalvafen.renrotec.service;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ServiceDialogKeyListener implements DialogInterface.OnKeyListener {
	final DownService service;
	
		ServiceDialogKeyListener(DownService service) {
		super();
		this.service = service;
	}
	
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back moves the download to the background and posts its progress notification. Returning
		// false lets the dialog close as usual.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			service.inBackground = true;
			service.showProgressNotification(service);
		}
		return false;
	}
}
