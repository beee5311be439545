/*
 * Click handler for the contact-select screen. Confirm and back go to the fragment's listener.
 * Each of the three filter buttons sets an adapter filter, grays itself and turns the other two
 * black.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.view.View;

import cn.com.veltavia.renrotec.R;

final class ContactSelectClickListener implements View.OnClickListener {

	final NDContactSelectFragment fragment;

	ContactSelectClickListener(NDContactSelectFragment parent) {
		super();
		this.fragment = parent;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm:
			fragment.listener.onContactEditConfirm();
			break;
		case R.id.back:
			fragment.listener.onEditCancelled();
			break;
		case R.id.btn_selected:
			fragment.selectedButton.setTextColor(fragment.grayColor);
			fragment.notSelectedButton.setTextColor(fragment.blackColor);
			fragment.allButton.setTextColor(fragment.blackColor);

			// Filter 0 goes with the selected button; onResume also resets to 0, and onViewCreated
			// grays only this button at start, so all three stay in step.
			fragment.contactAdapter.setFilter(0);

			break;
		case R.id.btn_not_selected:

			fragment.selectedButton.setTextColor(fragment.blackColor);
			fragment.notSelectedButton.setTextColor(fragment.grayColor);
			fragment.allButton.setTextColor(fragment.blackColor);

			fragment.contactAdapter.setFilter(1);
			break;
		case R.id.btn_all:

			fragment.selectedButton.setTextColor(fragment.blackColor);
			fragment.notSelectedButton.setTextColor(fragment.blackColor);
			fragment.allButton.setTextColor(fragment.grayColor);

			fragment.contactAdapter.setFilter(2);
			break;
		default:
			break;
		}

	}

}
