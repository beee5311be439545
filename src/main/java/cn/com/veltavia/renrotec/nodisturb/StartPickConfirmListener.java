/*
 * Confirms the start time chosen in the dialog that NoDisturbFragment.onTouch opens, accepting it
 * only if it lies after the current minute. An accepted start is shown in the start field, focus
 * moves to the end field and the dialog is cancelled. A rejected start shows a toast instead.
 */
package cn.com.veltavia.renrotec.nodisturb;

import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

final class StartPickConfirmListener implements DialogInterface.OnClickListener {
	final NoDisturbFragment fragment;
	private final DatePicker datePicker;
	private final TimePicker timePicker;

	StartPickConfirmListener(NoDisturbFragment nodisturbmode,
			DatePicker datepicker, TimePicker timepicker) {
		this.fragment = nodisturbmode;
		datePicker = datepicker;
		timePicker = timepicker;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {

		// startDateTime is replaced before the check below; a rejected pick restores the previous
		// start that EndPickConfirmListener compares with.
		StringBuffer previous = fragment.startDateTime;
		fragment.startDateTime = new StringBuffer();
		// DatePicker months are zero-based, hence the + 1; hour and minute are appended without
		// padding.
		fragment.startDateTime
				.append(String.format("%d-%02d-%02d", datePicker.getYear(),
						datePicker.getMonth() + 1, datePicker.getDayOfMonth()));
		fragment.startDateTime.append("  ");
		fragment.startDateTime.append(timePicker.getCurrentHour()).append(":")
				.append(timePicker.getCurrentMinute());

		SimpleDateFormat dateFormatNow = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		dateFormatNow.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		Date now1 = new Date(System.currentTimeMillis());
		// Formatted in the Asia/Shanghai zone to minute precision, so seconds are dropped.
		String currentTime = dateFormatNow.format(now1); // 得到现在的具体时间

		try {
			// isTimeRangeValid(start, now) is true when start is not after now, so true here means
			// reject. With now at 10:00, picking 10:00 gives a difference of 0 and is refused,
			// while 10:01 is accepted.
			if (NoDisturbFragment.isTimeRangeValid(
					fragment.startDateTime.toString(),
					currentTime)) {
				fragment.startDateTime = previous;
				Toast.makeText(fragment.getActivity(), "不能设置过去时间", Toast.LENGTH_SHORT).show();
			} else {
				fragment.startTimeView
						.setText(fragment.startDateTime);
				fragment.endTimeView.requestFocus();
				dialoginterface.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
