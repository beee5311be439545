/*
 * Caches one contact row's name and number views and its adapter.
 */
package renrotec;

import android.widget.TextView;

class SingleContactHolder {
	public TextView name;
	public TextView code;
	final ContactListAdapter adapter;
	SingleContactHolder(ContactListAdapter adapter){
		this.adapter = adapter;
	}
}
