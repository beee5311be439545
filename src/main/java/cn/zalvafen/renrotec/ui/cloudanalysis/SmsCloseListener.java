/*
 * Click listener that closes the SMS log screen by finishing its activity.
 */
package cn.zalvafen.renrotec.ui.cloudanalysis;

import android.view.View;

class SmsCloseListener implements View.OnClickListener {
	final SmsLogActivity activity;

	SmsCloseListener(SmsLogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
