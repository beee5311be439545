/*
 * On OK, adds up the week_day_value entries of the ticked days, stores the sum as the week mask in
 * settings and redraws the repeat summary.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;

final class WeekDayConfirmListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		int mask = 0;
		// Exactly seven entries are read from both arrays; if the ticked days had values 2 and 8,
		// the mask would be 10.
		for (int i = 0; i < 7; ++i) {
			if (checkedDays[i])
				mask += dayValues[i];
		}
		
		fragment.settings.setWeekMask(mask);
		
		fragment.resultText.setText(fragment.settings.getRepeatDescription());
		fragment.resultText.invalidate();
		
		dialog.dismiss();
	}
	
	final NoDisturbFragment2 fragment;
	private final boolean[] checkedDays;
	private final int[] dayValues;
	
	WeekDayConfirmListener(NoDisturbFragment2 fragment, boolean[] days, int[] values) {
		this.fragment = fragment;
		this.checkedDays = days;
		this.dayValues = values;
	}
}
