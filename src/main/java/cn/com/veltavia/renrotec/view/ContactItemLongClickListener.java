/*
 * In mode 0, a long press calls showLongClickDialog with the row's position and returns true to
 * consume the event. In every other mode the press is only logged, and returning false leaves it
 * unconsumed.
 */
package cn.com.veltavia.renrotec.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class ContactItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final ContactTabView tabView;

	ContactItemLongClickListener(ContactTabView contactTabView) {
		tabView = contactTabView;
	}

	@Override
	public final boolean onItemLongClick(
			AdapterView<?> parent, View view, int position, long id) {
		Log.d(ContactTabView.TAG,
				(new StringBuilder(
						"onItemLongClick() [index:")).append(
						position).toString());
		switch (tabView.mode) {
		case 0:
			tabView.showLongClickDialog(position);
			return true;

		default:
			break;
		}
		return false;
	}
}
