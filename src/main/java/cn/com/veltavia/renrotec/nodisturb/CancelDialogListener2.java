/*
 * Dialog button handler that only closes the dialog it is attached to; the module dialog's
 * negative button uses it.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {


	final NDListFragment fragment;

	CancelDialogListener2(NDListFragment parent) {
		super();
		this.fragment = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	
}
