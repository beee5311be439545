/*
 * Click listener holding a reference to SoftManagersActivity; its onClick does nothing.
 */
package cn.zalvafen.renrotec.ui.softmanagers;

import android.view.View;

class DefaultClickListener implements View.OnClickListener {

	final SoftManagersActivity activity;

	DefaultClickListener(SoftManagersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

	}
}
