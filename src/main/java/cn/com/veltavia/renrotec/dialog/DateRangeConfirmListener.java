/*
 * Positive-button handler of the date-range dialog: on click it reads the selected date strings
 * from the start and end wheels and hands both to the ConfirmCallback.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.DialogInterface;

import com.lee.wheel.widget.WheelDateView;

import cn.com.veltavia.renrotec.countdown.ConfirmCallback;

final class DateRangeConfirmListener implements DialogInterface.OnClickListener {
    private final ConfirmCallback callback;
    private final WheelDateView startWheel;
    private final WheelDateView endWheel;

    DateRangeConfirmListener(final ConfirmCallback callback, final WheelDateView startWheel, 
            final WheelDateView endWheel) {
        this.callback = callback;
        this.startWheel = startWheel;
        this.endWheel = endWheel;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        // With a null callback the wheels are not read and the click only closes the dialog; the
        // first argument passed is always 0.
        if (callback != null) {
            String startDate = startWheel.getSelectDateStr();
            String endDate = endWheel.getSelectDateStr();
            callback.onConfirmBtnClick(0, startDate, endDate);
        }
    }
}
