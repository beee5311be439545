package cn.zalvafen.renrotec.service;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
	
	final DownloadListener2 owner;
	
		DialogKeyListener(DownloadListener2 owner) {
		super();
		this.owner = owner;
	}
	
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Returning false leaves the key unconsumed, so the dialog still handles Back itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.owner.service.inBackground = true;
			this.owner.service.showProgressNotification(this.owner.service);
		}
		return false;
	}
}
