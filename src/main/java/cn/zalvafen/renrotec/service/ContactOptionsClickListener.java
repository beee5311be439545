/*
 * Click handler for the left button of the long-call prompt in PhoneCallListener2. It closes that
 * prompt and opens a list dialog of contact operations, whose taps go to
 * ContactOperationItemListener with the same number.
 */
package cn.zalvafen.renrotec.service;

import android.view.View;
import android.view.WindowManager;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.DialogFactory;

class ContactOptionsClickListener implements View.OnClickListener {

	final PhoneCallListener2 phoneListener;
	private final DialogFactory dialog;

	private final String number;

	ContactOptionsClickListener(PhoneCallListener2 parent, DialogFactory dialog, String number) {
		super();
		this.phoneListener = parent;
		this.dialog = dialog;
		this.number = number;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		// This local dialog shadows the field. The new list dialog, not the closed prompt, goes to
		// the item listener, so that listener closes the list.
		final DialogFactory dialog = new DialogFactory(phoneListener.context);
		// The system-alert window type lets this dialog appear from a non-Activity context, above
		// other apps.
		dialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.setTitle(phoneListener.context
				.getString(R.string.add_2_contacts_title));
		dialog.setItems(phoneListener.context.getResources()
				.getStringArray(R.array.add_contacts_operation),
				new ContactOperationItemListener(this, dialog, number));
		dialog.show();
	}

}
