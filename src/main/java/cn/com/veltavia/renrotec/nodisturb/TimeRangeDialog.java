/*
 * 24-hour time picker that keeps changes strictly between the start and end set by setRange; a
 * time outside that open range snaps back to the last accepted one. The chosen time goes to
 * TimeSetListener, which writes it to the fragment's selected row.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import cn.com.veltavia.renrotec.R;

public final class TimeRangeDialog extends TimePickerDialog {
	
	/**
	 * The totals are minutes since midnight, so 8:05 gives 485. The title shows the range without
	 * zero padding, as in "8:5-17:30".
	 */
	public final void setRange(int sH, int sM, int eH, int eM) {
		startHour = sH;
		startMinute = sM;
		startTotal = sH * 60 + sM;
		endHour = eH;
		endMinute = eM;
		endTotal = eH * 60 + eM;
		
		String rangeTip = new StringBuilder(String.valueOf(this.startHour)).append(":").append(String.valueOf(this.startMinute)).append("-").append(String.valueOf(this.endHour)).append(":").append(String.valueOf(this.endMinute)).toString();
		this.setTitle(new StringBuilder(String.valueOf(fragment.context.getString(R.string.no_disturb_time_set))).append("(").append(rangeTip).append(")").toString());
	}
	
	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		int total = hourOfDay * 60 + minute;
		
		// Both bounds are excluded: with start 480 and end 1020, both 8:00 and 17:00 are rejected.
		if (total > startTotal && total < endTotal) {
			super.onTimeChanged(view, hourOfDay, minute);
			currentHour = hourOfDay;
			currentMinute = minute;
		}
		else {
			this.updateTime(currentHour, currentMinute);
		}
	}
	
	final NoDisturbFragment2 fragment;
	
	private int startHour = 0, startMinute = 0, startTotal = 0, endHour = 0, endMinute = 0, endTotal = 0, currentHour = 0, currentMinute = 0;
	
	public TimeRangeDialog(NoDisturbFragment2 fragment, Context context, int hourOfDay, int minute) {
		super(context, new TimeSetListener(fragment), hourOfDay, minute, true);
		
		this.fragment = fragment;
		currentHour = hourOfDay;
		currentMinute = minute;
	}
}
