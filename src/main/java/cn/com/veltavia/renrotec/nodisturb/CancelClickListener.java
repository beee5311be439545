/*
 * Forwards a click on the fragment's cancel button to the fragment's DisturbCallback and does
 * nothing else.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final NoDisturbFragment fragment;

	CancelClickListener(NoDisturbFragment nodisturbmode) {
		this.fragment = nodisturbmode;
	}

	@Override
	public final void onClick(View v) {
		fragment.callback.onCancel();
	}
}
