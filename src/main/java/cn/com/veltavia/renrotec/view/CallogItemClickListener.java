/*
 * Toggles the check box of the tapped call log row. Each row view's tag must be a ViewHolder.
 */
package cn.com.veltavia.renrotec.view;

import android.view.View;
import android.widget.AdapterView;

final class CallogItemClickListener implements AdapterView.OnItemClickListener {
	final CallogTabView tabView;

	CallogItemClickListener(CallogTabView callogTabView) {
		this.tabView = callogTabView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
		((ViewHolder) convertView.getTag()).checkBox.toggle();
	}
}
