/*
 * Keeps CallLogAdapter.checkedPositions in step with one row's checkbox. Checking adds the row's
 * position and unchecking removes it, and each change is logged under the CallogTabView tag.
 */
package cn.com.veltavia.renrotec.view;

import android.util.Log;
import android.widget.CompoundButton;

final class CallLogCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	private final int position;
	final CallLogAdapter adapter;

	CallLogCheckListener(CallLogAdapter callLogAdapter, int position) {
		this.adapter = callLogAdapter;
		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


		if(isChecked) {
			adapter.checkedPositions.add(position);
			Log.i("CallogTabView", "add position=" + position);
		}
		else {
			// Only a position that is present is removed and logged, so unchecking a row that was
			// never recorded writes no log line.
			if(adapter.checkedPositions.contains(position)) {
                adapter.checkedPositions.remove(position);
                Log.i("CallogTabView", "remove position=" + position);
            }
		}
	}
}
