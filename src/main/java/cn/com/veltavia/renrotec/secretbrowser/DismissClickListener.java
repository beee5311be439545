/*
 * Cancel action for a dialog: a click only dismisses the dialog given at construction, and nothing
 * typed into it is stored.
 */
package cn.com.veltavia.renrotec.secretbrowser;

import android.app.Dialog;
import android.view.View;

/**
 * 解散点击监听器
 * 
 */
final class DismissClickListener implements View.OnClickListener {
	
	final SecretBrowserActivity activity;
	
	private final Dialog dialog;
	
	DismissClickListener(SecretBrowserActivity activity,
                         Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
	
}
