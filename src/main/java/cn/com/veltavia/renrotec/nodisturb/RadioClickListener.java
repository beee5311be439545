/*
 * Handles clicks on the two repeat-type radios. Single date sets type 0 and opens a date picker
 * seeded with today. Weekly sets type 1 and opens a multi-choice week-day dialog whose listeners
 * share one flag array, so each tick lands in that array and the OK button turns the array into a
 * mask.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

import cn.com.veltavia.renrotec.R;

public final class RadioClickListener implements View.OnClickListener {
	

	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.radio_single:
			fragment.singleRadio.setChecked(true);
			fragment.settings.setType(0); // single date
			// Calendar.MONTH is zero-based, which is the month form DatePickerDialog takes.
			final Calendar calendar = Calendar.getInstance();
			DatePickerDialog dialog2 = new DatePickerDialog(fragment.context, new DatePickListener(fragment), calendar.get(Calendar.YEAR), 
																	calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dialog2.show();
			break;
			
		case R.id.radio_loop:
			fragment.loopRadio.setChecked(true);
			fragment.settings.setType(1); // repeated on week days
			
			final String[] list = fragment.getResources().getStringArray(R.array.week_day);
			final int[] dayValues = fragment.getResources().getIntArray(R.array.week_day_value);
			
			// The same array goes to the dialog, the choice listener and the confirm listener, so
			// ticks reach the confirm step without copying.
			final boolean[] checkedItems = fragment.settings.getWeekFlags();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
			builder.setTitle(fragment.context.getString(R.string.no_disturb_week_day));			
			// The week_day names, the week_day_value numbers and these flags must line up index by
			// index; WeekDayConfirmListener reads seven of each.
			builder.setMultiChoiceItems(list, checkedItems, new WeekDayChoiceListener(fragment, checkedItems));
			builder.setPositiveButton(fragment.context.getString(R.string.okay_action), new WeekDayConfirmListener(fragment, checkedItems, dayValues));
			builder.setNegativeButton(fragment.context.getString(R.string.cancel_action), new CancelDialogListener(fragment));
	
			builder.show();
			break;
		}
	}
	
	final NoDisturbFragment2 fragment;
	
	public RadioClickListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
