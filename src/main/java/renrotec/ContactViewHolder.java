/*
 * Caches one contact row's name, number and check box views for ContactListAdapter2.
 */
package renrotec;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 通讯录列表项的holder
 * 
 */
class ContactViewHolder {

	public TextView nameView;
	public TextView codeView;
	public CheckBox checkBox;
	final ContactListAdapter2 adapter;

	ContactViewHolder(ContactListAdapter2 adapter) {
		this.adapter = adapter;
	}

}
