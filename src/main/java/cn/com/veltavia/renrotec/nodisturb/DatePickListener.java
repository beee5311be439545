/*
 * Applies the date picked in the single-date dialog to the fragment's settings and redraws the
 * repeat summary text.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class DatePickListener implements DatePickerDialog.OnDateSetListener {

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, matching the Calendar.MONTH value used to seed the dialog.
		fragment.settings.setCountDate(year, monthOfYear, dayOfMonth);
		fragment.resultText.setText(fragment.settings.getRepeatDescription());
		fragment.resultText.invalidate();
	}
	
	final NoDisturbFragment2 fragment;
	
	DatePickListener(NoDisturbFragment2 fragment) {
		this.fragment = fragment;
	}
}
