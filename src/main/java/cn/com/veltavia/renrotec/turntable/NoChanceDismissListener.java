/*
 * Click handler for the out-of-chances popup button: it dismisses the fragment's dialog when one
 * is open and then clears that reference.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

final class NoChanceDismissListener implements View.OnClickListener {
	private final TurntableFragment fragment;

	NoChanceDismissListener(TurntableFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.dialog != null) {
			fragment.dialog.dismiss();
		}

		fragment.dialog = null;
	}

}
