// Stands in for the com.lee.wheel widget library (com.lee.wheel.widget.WheelDateView): three wheels
// for year, month and day, starting at today; the day wheel follows the chosen month's length.
package com.lee.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

public class WheelDateView extends LinearLayout implements WheelView.OnSelectListener {
	private static final int YEARS_BEFORE = 10;
	private static final int YEARS = 21;

	private final int firstYear;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;

	public WheelDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Calendar today = Calendar.getInstance();
		firstYear = today.get(Calendar.YEAR) - YEARS_BEFORE;
		yearWheel = addWheel(this, numbers(firstYear, YEARS, "年"));
		monthWheel = addWheel(this, numbers(1, 12, "月"));
		dayWheel = addWheel(this, numbers(1, 31, "日"));
		yearWheel.setSelected(YEARS_BEFORE);
		monthWheel.setSelected(today.get(Calendar.MONTH));
		updateDays();
		dayWheel.setSelected(today.get(Calendar.DAY_OF_MONTH) - 1);
		yearWheel.setOnSelectListener(this);
		monthWheel.setOnSelectListener(this);
	}

	static WheelView addWheel(LinearLayout row, String[] items) {
		WheelView wheel = new WheelView(row.getContext());
		wheel.setItems(items);
		row.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return wheel;
	}

	static String[] numbers(int first, int count, String unit) {
		String[] items = new String[count];
		for (int i = 0; i < count; i++) {
			items[i] = (first + i) + unit;
		}
		return items;
	}

	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(firstYear + yearWheel.getSelected(), monthWheel.getSelected(), 1);
		dayWheel.setItems(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
	}

	@Override
	public void onSelect(WheelView wheel, int index) {
		updateDays();
	}

	/** The selected date as yyyy-MM-dd. */
	public String getSelectDateStr() {
		return String.format(Locale.US, "%04d-%02d-%02d", firstYear + yearWheel.getSelected(),
				monthWheel.getSelected() + 1, dayWheel.getSelected() + 1);
	}
}
