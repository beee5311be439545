/*
 * Confirms the end time chosen in the dialog that NoDisturbFragment.onTouch opens. It formats the
 * picker values into endDateTime and checks them against the start time. It then either writes
 * them to the end field or rejects them with a toast and resets the field to 23:59 today.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

final class EndPickConfirmListener implements DialogInterface.OnClickListener {
	final NoDisturbFragment fragment;
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	EndPickConfirmListener(NoDisturbFragment nodisturbmode,
			DatePicker datepicker, TimePicker timepicker) {
		this.fragment = nodisturbmode;
		datePicker = datepicker;
		timePicker = timepicker;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {

		fragment.endDateTime = new StringBuffer();
		// DatePicker months are zero-based, hence the + 1. Hour and minute are appended unpadded,
		// so hour 9 and minute 5 give "9:5" after the two spaces.
		fragment.endDateTime.append(String.format("%d-%02d-%02d",
				datePicker.getYear(), datePicker.getMonth() + 1,
				datePicker.getDayOfMonth()));
		fragment.endDateTime.append("  ");
		fragment.endDateTime.append(timePicker.getCurrentHour()).append(":")
				.append(timePicker.getCurrentMinute());

		try {
			// When no start has been picked yet, the comparison uses startTimeText, which onTouch
			// copied from the start field when this dialog opened.
			if (fragment.startDateTime == null) {
				if (NoDisturbFragment.isTimeRangeValid(fragment.startTimeText,
						fragment.endDateTime.toString())) {
					fragment.endTimeView
							.setText(fragment.endDateTime);
					dialoginterface.cancel();
				} else {
					Toast.makeText(fragment.getActivity(),
							"结束时间小于开始时间,请重新设置", Toast.LENGTH_SHORT).show();
					// A rejected end is replaced by endOfDayText rather than kept at its earlier
					// value.
					fragment.endTimeView
							.setText(fragment.endOfDayText);
				}
			} else {
				if (NoDisturbFragment.isTimeRangeValid(
						fragment.startDateTime.toString(),
						fragment.endDateTime.toString())) {
					fragment.endTimeView
							.setText(fragment.endDateTime);
					dialoginterface.cancel();
				} else {
					Toast.makeText(fragment.getActivity(),
							"结束时间小于开始时间,请重新设置", Toast.LENGTH_SHORT).show();
					fragment.endTimeView
							.setText(fragment.endOfDayText);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
