/*
 * Handles the negative button of the week-day dialog by only dismissing it, so setWeekMask is not
 * called and the stored mask stays as it was.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	final NoDisturbFragment2 fragment;
	
	CancelDialogListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
