/*
 * Keeps a contact row in step with its check box. It records the new state on the row, tells the
 * row's listener to select or remove the row's contact, then refreshes the row's ring status.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.widget.CompoundButton;

final class NDContactCheckListener implements CompoundButton.OnCheckedChangeListener {

	final NDContactItemView view;

	NDContactCheckListener(NDContactItemView view) {
		this.view = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton comButton, boolean checkStatus) {

		view.checked = checkStatus;
		if (checkStatus) {
			view.listener.onSelect(view.contact);
		} else {
			view.listener.onRemove(view.contact);
		}
		view.updateRingStatus();
	}
}
