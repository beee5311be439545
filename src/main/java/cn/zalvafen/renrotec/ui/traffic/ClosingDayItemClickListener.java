/*
 * Records the day picked in the closing-day list.
 */
package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;
import android.widget.AdapterView;

class ClosingDayItemClickListener implements AdapterView.OnItemClickListener {

	

	final TrafficSettingActivity activity;
	ClosingDayItemClickListener(TrafficSettingActivity act) {
		this.activity=act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// List positions start at 0 while days start at 1, so position 4 stores day 5; nothing is
		// saved until the picker is confirmed.
		activity.selectedClosingDay = position + 1;
	}

}
