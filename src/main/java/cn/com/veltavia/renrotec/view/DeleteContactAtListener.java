package cn.com.veltavia.renrotec.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog, then calls exportContactAt for the stored position; exceptions are only
 * printed.
 */
final class DeleteContactAtListener implements
		View.OnClickListener {
	final ContactTabView tabView;
	private final Dialog dialog;
	private final int position;

	DeleteContactAtListener(ContactTabView container, Dialog dialog, int position) {
		this.tabView = container;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		try {
			dialog.dismiss();
			tabView.exportContactAt(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
