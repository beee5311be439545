/*
 * Click handler that dismisses the turntable fragment's dialog if it is set and then calls the
 * fragment's onDialogDismissed hook.
 */
package cn.com.veltavia.renrotec.turntable;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {
	final TurntableFragment owner;

	DismissPopupListener(TurntableFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		/** 清除自定义对话框 */
		if (owner.dialog != null) {
			owner.dialog.dismiss();
		}
		owner.onDialogDismissed();
	}
}
