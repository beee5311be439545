/*
 * Reacts to a tapped contact row according to tabView.mode. Mode 0 opens the contact's detail
 * screen. Modes 1 and 3 toggle the row's checkbox, flip its position in selectedPositions and
 * relabel a select-all button: mode 1 updates importSelectAllButton and mode 3 updates
 * selectAllButton, the same pair ContactActionClickListener toggles. Other modes do nothing.
 */
package cn.com.veltavia.renrotec.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.com.veltavia.renrotec.activity.ContactDetailActivity;
import cn.com.veltavia.renrotec.adapter.ContactViewHolder;

import java.io.Serializable;

final class ContactItemClickListener implements
		AdapterView.OnItemClickListener {
	final ContactTabView tabView;

	ContactItemClickListener(ContactTabView contactTabView) {
		tabView = contactTabView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch (tabView.mode) {
		default:
			break;

		case 1:
			// The row's tag is cast to ContactViewHolder, so rows must be bound with that holder
			// when mode 1 or 3 is active.
			ContactViewHolder holder = (ContactViewHolder) view
					.getTag();
			holder.getCheckBox()
					.toggle();
			boolean flag = holder
					.getCheckBox().isSelected();
			Log.d(ContactTabView.TAG,
					(new StringBuilder(
							"onItemClick() [index:")).append(
							position)
							.append("---").append(flag)
							.toString());
			// The set entry flips on its own, apart from the checkbox state: an absent position is
			// added and a present one is removed.
			if (!tabView.selectedPositions
					.contains(position))
				tabView.selectedPositions
						.add(position);
			else
				tabView.selectedPositions
						.remove(position);

			// When every row is selected, selectAllOnNextClick is set to false so the next select-all click
			// clears them. Otherwise it is set to true.
			if (tabView.selectedPositions
					.size() == tabView.contacts
					.size()) {
				// For example, with 3 contacts and {0, 1} selected, tapping row 2 makes the size
				// 3, so the label reads 取消全选 and the next select-all click clears the selection.
				tabView.importSelectAllButton
						.setText("取消全选");
				tabView.selectAllOnNextClick = false;
			} else {
				if (tabView.selectedPositions
						.size() == 0) {
					tabView.importSelectAllButton
							.setText("全选");
					tabView.selectAllOnNextClick = true;
				} else {
					tabView.importSelectAllButton
							.setText("全选");
					tabView.selectAllOnNextClick = true;
				}
			}
			break;

		case 3:
		{
			ContactViewHolder holder3 = (ContactViewHolder) view
					.getTag();
			holder3.getCheckBox()
					.toggle();
			holder3.getCheckBox()
					.isSelected();
			if (!tabView.selectedPositions
					.contains(position))
				tabView.selectedPositions
						.add(position);
			else
				tabView.selectedPositions
						.remove(position);
			if (tabView.selectedPositions
					.size() == tabView.contacts
					.size()) {
				tabView.selectAllButton
						.setText("取消全选");
				tabView.selectAllOnNextClick = false;
			} else {
				tabView.selectedPositions.size();
				tabView.selectAllButton
						.setText("全选");
				tabView.selectAllOnNextClick = true;
			}
		}
			break;

		case 0:
			Intent contactDetail = new Intent(
					tabView.context,
					ContactDetailActivity.class);
			// The contact is cast to Serializable for the extra, so Contact must implement it or
			// the cast throws ClassCastException.
			contactDetail
					.putExtra(
							"key_contact",
							(Serializable) tabView.contacts
									.get(position));
			tabView.context
					.startActivity(contactDetail);
			break;
		}
	}
}
