/*
 * Handles the contact tab's buttons by view id. Search reloads contacts filtered by the typed
 * keyword, add opens a dialog, and the delete button enters a checkbox mode. The two select-all
 * buttons and the confirm button act on tabView.selectedPositions. The select-all buttons share
 * the selectAllOnNextClick flag with ContactItemClickListener, which also sets it as rows are
 * tapped, so the button text and the flag follow both paths.
 */
package cn.com.veltavia.renrotec.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.com.veltavia.renrotec.R;
import cn.com.veltavia.renrotec.bean.Contact;
import cn.com.veltavia.renrotec.db.SecretDao;

import java.util.Iterator;

final class ContactActionClickListener implements
		View.OnClickListener {
	final ContactTabView tabView;

	ContactActionClickListener(ContactTabView contactTabView) {
		tabView = contactTabView;
	}

	@Override
	public final void onClick(View view) {
		String keyword;
		switch (view.getId()) {
		case R.id.contact_btn_search:
			keyword = tabView.keywordEdit.getText()
					.toString();
			tabView.loadContacts(keyword);
			break;
		case R.id.contact_btn_add:
			tabView.showAddContactDialog();
			break;
		case R.id.ib_delete:
			// With no contacts loaded, delete mode is not entered and only a toast is shown.
			if (tabView.contacts.size() == 0) {
				Toast.makeText(
						tabView.context,
						"通讯录为空",
						Toast.LENGTH_SHORT).show();
			} else {
				tabView.reset();
				tabView.deleteLayout
						.setVisibility(View.VISIBLE);
				// Row checkboxes are shown for delete mode.
				tabView.adapter.setCheckVisibility(View.VISIBLE);
				tabView.adapter
						.notifyDataSetChanged();
			}
			break;
		case R.id.bt_select_all:
			// selectAllOnNextClick acts as a toggle: when true, this click selects every row; when false,
			// it clears them. It is flipped after each click.
			if (tabView.selectAllOnNextClick) {
				// Clearing before adding makes the set end as exactly 0 to size minus 1, with no
				// leftover positions.
				tabView.selectedPositions.clear();
				for (int i = 0; i < tabView.contacts
						.size(); i++) {
					tabView.selectedPositions.add(i);
					// findViewWithTag finds only rows that currently have a view, so off-screen
					// rows are skipped here and are recorded only in selectedPositions.
					CheckBox checkBox = (CheckBox) tabView.listView
							.findViewWithTag(i);
					if (checkBox != null) {
						checkBox.setChecked(true);
					}
				}
				tabView.selectAllButton.setText("取消全选");
				tabView.selectAllOnNextClick = !tabView.selectAllOnNextClick;
			} else {
				for (int i = 0; i < tabView.contacts
						.size(); i++) {
					CheckBox checkBox = (CheckBox) tabView.listView
							.findViewWithTag(i);
					if (checkBox != null) {
						checkBox.setChecked(false);
					}
				}
				tabView.selectedPositions.clear();
				tabView.selectAllButton.setText("全  选");
				tabView.selectAllOnNextClick = !tabView.selectAllOnNextClick;
			}
			break;
		case R.id.bt_delete_confirm:
			if (tabView.selectedPositions
					.size() == 0) {
				Toast.makeText(
						tabView.context,
						"请选择至少一个联系人",
						Toast.LENGTH_SHORT).show();
			} else {
				// Each selected position is looked up in tabView.contacts and that contact's id is
				// deleted through SecretDao; reset runs once, after every deletion.
				Iterator<Integer> iterator = tabView.selectedPositions
						.iterator();
				while (iterator.hasNext()) {
					int selectedPosition = iterator
							.next().intValue();
					Contact contact = tabView.contacts
							.get(selectedPosition);
					SecretDao.deleteContact(contact.id);
				}
				tabView.reset();
			}
			break;
		// Same toggle as bt_select_all, but it labels importSelectAllButton instead of
		// selectAllButton.
		case R.id.bt_import_select_all:
			if (tabView.selectAllOnNextClick) {
				tabView.selectedPositions.clear();
				for (int i = 0; i < tabView.contacts
						.size(); i++) {
					tabView.selectedPositions.add(i);
					CheckBox checkBox = (CheckBox) tabView.listView
							.findViewWithTag(i);
					if (checkBox != null) {
						checkBox.setChecked(true);
					}
				}
				tabView.importSelectAllButton
						.setText("取消全选");
				tabView.selectAllOnNextClick = !tabView.selectAllOnNextClick;
			} else {
				for (int i = 0; i < tabView.contacts
						.size(); i++) {
					CheckBox checkBox = (CheckBox) tabView.listView
							.findViewWithTag(i);
					if (checkBox != null) {
						checkBox.setChecked(false);
					}
				}
				tabView.selectedPositions.clear();
				tabView.importSelectAllButton
						.setText("全  选");
				tabView.selectAllOnNextClick = !tabView.selectAllOnNextClick;
			}
		}
	}
}
