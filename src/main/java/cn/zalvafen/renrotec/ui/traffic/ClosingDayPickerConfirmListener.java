package cn.zalvafen.renrotec.ui.traffic;

import android.view.View;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.support.CheckBoxPreference;

/**
 * Confirm button of the day picker: it saves selectedClosingDay as the closing day, retitles the
 * custom-day row of the closing-day dialog, and syncs that dialog's first-day and last-day boxes.
 * It then refreshes the settings summaries and closes the picker.
 */
class ClosingDayPickerConfirmListener implements View.OnClickListener {

	

	final TrafficSettingActivity activity;
	/**
	 * Day labels of the current month; only the length is read, as the number of the last day.
	 */
	private final String[] dayOptions;
	ClosingDayPickerConfirmListener(TrafficSettingActivity act,String[] dayOptions) {
		this.activity=act;
		this.dayOptions=dayOptions;
	}

	@Override
	public void onClick(View v) {
		activity.trafficPrefs.setGprsClosingDay(activity.selectedClosingDay);
		CheckBoxPreference pref = (CheckBoxPreference) activity.closingDayDialog
				.findViewById(R.id.defined);
		int gprsDay = activity.selectedClosingDay;
		if (gprsDay == -1) {
			pref.setTitle(activity.getString(R.string.select_closing_day));
		} else {
			pref.setTitle(activity.getString(R.string.when_start_cost, gprsDay));
		}
		// Day 1 ticks the first-day box, and the last day (for example 31 in a 31-day month) ticks
		// the last-day box; any other day clears both.
		if (gprsDay == -1 || gprsDay == 1
				|| gprsDay == dayOptions.length) {
			if (gprsDay <= 1) {
				activity.startDayCheck.setChecked(true);
				activity.endDayCheck.setChecked(false);
			} else {
				activity.startDayCheck.setChecked(false);
				activity.endDayCheck.setChecked(true);
			}

		} else {
			activity.startDayCheck.setChecked(false);
			activity.endDayCheck.setChecked(false);
		}
		activity.onResume();
		activity.closingDayPickerDialog.dismiss();
	}

}
