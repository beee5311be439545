// Stands in for the com.lee.wheel widget library (com.lee.wheel.widget.WheelTimeView): two wheels for
// hour and minute, starting at the current time.
package com.lee.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

public class WheelTimeView extends LinearLayout {
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	public WheelTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Calendar now = Calendar.getInstance();
		hourWheel = WheelDateView.addWheel(this, WheelDateView.numbers(0, 24, "时"));
		minuteWheel = WheelDateView.addWheel(this, WheelDateView.numbers(0, 60, "分"));
		hourWheel.setSelected(now.get(Calendar.HOUR_OF_DAY));
		minuteWheel.setSelected(now.get(Calendar.MINUTE));
	}

	/** The selected time as HH:mm. */
	public String getSelectTimeStr() {
		return String.format(Locale.US, "%02d:%02d", hourWheel.getSelected(), minuteWheel.getSelected());
	}
}
