/*
 * Passes the two wheel selections to the ConfirmCallback when the dialog's confirm button is
 * pressed.
 */
package cn.com.veltavia.renrotec.dialog;

import android.content.DialogInterface;

import com.lee.wheel.widget.WheelTimeView;

import cn.com.veltavia.renrotec.countdown.ConfirmCallback;

final class TimeRangeConfirmListener implements DialogInterface.OnClickListener {
    private final ConfirmCallback listener;
    private final WheelTimeView startTimeView;
    private final WheelTimeView endTimeView;

    TimeRangeConfirmListener(ConfirmCallback listener, WheelTimeView startTimeView, WheelTimeView endTimeView) {

        this.listener = listener;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no callback the click does nothing. Otherwise both wheel times are read as strings
        // at click time and passed, start before end, with the fixed first argument 1.
        if (listener != null) {
            String startTime = startTimeView.getSelectTimeStr();
            String endTime = endTimeView.getSelectTimeStr();
            listener.onConfirmBtnClick(1, startTime, endTime);
        }
    }
}
