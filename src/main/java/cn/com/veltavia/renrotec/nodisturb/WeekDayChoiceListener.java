/*
 * Stores each week-day tick, by item index, in the flag array shared with WeekDayConfirmListener,
 * so the confirm step sees the current choices.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;

final class WeekDayChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		checkedItems[which] = isChecked;
	}
	
	final NoDisturbFragment2 fragment;
	
	private final boolean[] checkedItems;
	
	WeekDayChoiceListener(NoDisturbFragment2 fragment, boolean[] items) {
		this.fragment = fragment;
		this.checkedItems = items;
	}
}
