/*
 * Writes the time chosen in TimeRangeDialog to the row saved in selectedIndex as minutes since
 * midnight, so 9:30 becomes 570; nothing is written while selectedIndex is -1.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

	@Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if (fragment.selectedIndex >= 0) {
			fragment.adapter.updateTime(fragment.selectedIndex, hourOfDay * 60 + minute);
		}
	}
	
	final NoDisturbFragment2 fragment;
	
	public TimeSetListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
