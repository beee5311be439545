/*
 * Shows a four-digit battery time readout made of digit images, plus a vertical charge-level bar,
 * and picks one of three displays from BatteryReciver.chargeStatus. While charging it shows an
 * estimate in hours and minutes derived from the battery level. While discharging or not charging
 * it shows a remaining time in days and hours scaled by powerSaveMode. When full it shows zeros
 * under a red title. Readings come from BatteryReciver's static fields, both at view creation and
 * through BatteryListener callbacks. The digit views and the mode are static so PowerSaveFragment
 * can set the mode and redraw through updateTimeDisplay.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.battery.BatteryListener;
import cn.zalvafen.renrotec.module.battery.BatteryReciver;
import cn.zalvafen.renrotec.support.VerticalView;

public class ChargeStatusFragment extends Fragment implements BatteryListener {
    /**
     * Time left as read from BatteryReciver.batteryMinutes; the code treats it as hours, splitting
     * it by 24 into days and hours.
     */
    private static int remainingTime;// 剩余时间

    private View rootView;
    private VerticalView progressView;
    /**
     * Static so the static updateTimeDisplay can reach them. They point at the views of whichever
     * instance ran bindViews last, and are null until one has run.
     */
    private static ImageView digitImage1;
    private static ImageView digitImage2;
    private static ImageView digitImage3;
    private static ImageView digitImage4;
    private static TextView unitLabel1;
    private static TextView unitLabel2;
    private static TextView titleText;

    /**
     * Drawable for each decimal digit, indexed 0 to 9; every digit computed below must fall in
     * that range to be shown.
     */
    private static int[] digitDrawables;

    private int batteryStatus;
    /**
     * 0, 1 or 2, matching the three rows in PowerSaveFragment; these raise the shown waiting time
     * by 0, 10 and 30 percent. PowerSaveFragment loads it from the saved configuration and writes
     * it on each click.
     */
    public static  int powerSaveMode = 0;

    static {
        digitDrawables = new int[]{R.drawable.te_zero, R.drawable.te_one,
                R.drawable.te_two, R.drawable.te_three, R.drawable.te_four,
                R.drawable.te_five, R.drawable.te_six, R.drawable.te_seven,
                R.drawable.te_eight, R.drawable.te_nine};
    }

    /**
     * Redraws the waiting-time readout with the given title and unit labels, but only while the
     * battery is discharging or not charging; in any other state it does nothing. It uses the same
     * math as computeDigits: remainingTime scaled by powerSaveMode, then split into one day digit
     * and two hour digits behind a fixed leading zero. A mode outside 0 to 2 leaves the time at 0.
     */
    public static void updateTimeDisplay(String message, String firstUnit, String secondUnit) {
        int switchTime = 0;
        if (BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_DISCHARGING
                || BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            titleText.setTextColor(Color.BLACK);
            titleText.setText(message);
            unitLabel1.setText(firstUnit);
            unitLabel2.setText(secondUnit);

            int[] digits = new int[4];
            try {
                if (powerSaveMode == 0) {
                    switchTime = remainingTime;
                } else if (powerSaveMode == 1) {
                    // Mode 1 adds a truncated tenth: 50 hours becomes 50 + 5 = 55, shown as 0, 2,
                    // 0, 7.
                    switchTime = remainingTime
                            + (int) (remainingTime * 0.1);
                } else if (powerSaveMode == 2) {
                    // Mode 2 adds a truncated 30 percent: 50 becomes 50 + 15 = 65, shown as 0, 2,
                    // 1, 7 (2 days, 17 hours).
                    switchTime = remainingTime
                            + (int) (remainingTime * 0.3);
                }
                int day = switchTime / 24;// 剩余的天数
                int hour_of_day = switchTime % 24;// 剩余的小时
                digits[0] = 0;
                // A day count of 10 or more, from 240 hours up, is an index beyond digitDrawables.
                // The catch below prints that exception, and the images from that point on keep
                // what they showed before.
                digits[1] = day;
                digits[2] = hour_of_day / 10;
                digits[3] = hour_of_day % 10;

                digitImage1.setImageResource(digitDrawables[digits[0]]);
                digitImage2.setImageResource(digitDrawables[digits[1]]);
                digitImage3.setImageResource(digitDrawables[digits[2]]);
                digitImage4.setImageResource(digitDrawables[digits[3]]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Estimates the charging time left from a battery percentage as {0, hours, tens of minutes,
     * units of minutes}. The base rule allows 180 minutes for an empty battery and 1.8 minutes
     * less per percent: 50 percent gives 180 - 90 = 90 minutes, so {0, 1, 3, 0}. From 85 percent
     * up, the result is replaced by fixed small minute counts.
     */
    private int[] digitsForPercent(int percent) {
        int[] digits = new int[4];
        // The product is truncated toward zero: 3 percent gives 180 - 5 = 175 minutes, which is 2
        // hours 55.
        int m = 180 - (int) (1.8 * percent);
        int h = m / 60;
        int mi = m % 60;
        digits[0] = 0;
        digits[1] = h;
        digits[2] = mi / 10;
        digits[3] = mi % 10;
        // From 85 to 90 percent the estimate counts down from 26 to 21 minutes, one minute per
        // percent: 88 gives 27 - 4 = 23, so {0, 0, 2, 3}.
        if (percent >= 85 && percent <= 90) {
            int temp;
            if (percent == 85) {
                temp = 1;
            } else if (percent == 86) {
                temp = 2;
            } else if (percent == 87) {
                temp = 3;
            } else if (percent == 88) {
                temp = 4;
            } else if (percent == 89) {
                temp = 5;
            } else if (percent == 90) {
                temp = 6;
            } else {
                temp = 0;
            }
            int minute2s = 27 - temp;
            int day = 0;
            int hour = 0;
            int minute = minute2s % 60;
            digits[0] = day;
            digits[1] = hour;
            digits[2] = minute / 10;
            digits[3] = minute % 10;
        }
        // Above 90 percent the minutes step down from 21 in bands: 91–94 give 19, 95–96 give 18,
        // 97–98 give 17, 99 gives 16 and 100 gives 9.
        if (percent > 90) {
            int temp;
            if (percent > 90 && percent <= 94) {
                temp = 2;
            } else if (percent > 94 && percent <= 96) {
                temp = 3;
            } else if (percent > 96 && percent <= 98) {
                temp = 4;
            } else if (percent > 98 && percent <= 99) {
                temp = 5;
            } else if (percent == 100) {
                temp = 12;
            } else {
                temp = 0;
            }
            int minute2 = 21 - temp;
            int day = 0;
            int hour = 0;
            int minute = minute2 % 60;
            digits[0] = day;
            digits[1] = hour;
            digits[2] = minute / 10;
            digits[3] = minute % 10;
        }
        return digits;
    }

    /**
     * Looks up children of rootView, so it must run after the inflate in onCreateView; it also
     * repoints the shared static digit and label views at this instance.
     */
    private void bindViews() {
        progressView = (VerticalView) rootView.findViewById(R.id.charge_progress);

        digitImage1 = (ImageView) rootView.findViewById(R.id.battery_image1);
        digitImage2 = (ImageView) rootView.findViewById(R.id.battery_image2);
        digitImage3 = (ImageView) rootView.findViewById(R.id.battery_image3);
        digitImage4 = (ImageView) rootView.findViewById(R.id.battery_image4);

        unitLabel1 = (TextView) rootView.findViewById(R.id.battery_date1);
        unitLabel2 = (TextView) rootView.findViewById(R.id.battery_date2);

        titleText = (TextView) rootView.findViewById(R.id.battery_title);
    }

    /**
     * Instance form of the waiting-time math in updateTimeDisplay, without the charge-state check.
     * remainingTime is scaled by powerSaveMode and returned as {0, days, tens of hours, units of
     * hours}. An unknown mode yields all zeros.
     */
    private int[] computeDigits() {
        int switchTime = 0;
        int[] digits = new int[4];
        try {
            if (powerSaveMode == 0) {
                switchTime = remainingTime;
            } else if (powerSaveMode == 1) {
                switchTime = remainingTime
                        + (int) (remainingTime * 0.1);
            } else if (powerSaveMode == 2) {
                switchTime = remainingTime
                        + (int) (remainingTime * 0.3);
            }
            int day = switchTime / 24;// 剩余的天数
            int hour_of_day = switchTime % 24;// 剩余的小时
            digits[0] = 0;
            digits[1] = day;
            digits[2] = hour_of_day / 10;
            digits[3] = hour_of_day % 10;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digits;
    }

    /**
     * Charging display: title, hour and minute labels, and digits from digitsForPercent applied to
     * BatteryReciver's current level.
     */
    private void showExpectedChargingTime() {
        titleText.setTextColor(Color.BLACK);
        titleText.setText(getString(R.string.battery_expected_charging_need));
        unitLabel1.setText(getString(R.string.battery_hour));
        unitLabel2.setText(getString(R.string.battery_minute));

        int[] digits = this.digitsForPercent(BatteryReciver.batteryLevel);

        digitImage1.setImageResource(digitDrawables[digits[0]]);
        digitImage2.setImageResource(digitDrawables[digits[1]]);
        digitImage3.setImageResource(digitDrawables[digits[2]]);
        digitImage4.setImageResource(digitDrawables[digits[3]]);
    }

    /**
     * Full display: red title and four zero digits; no time is computed.
     */
    private void showChargingFull() {
        titleText.setTextColor(Color.RED);
        titleText.setText(getString(R.string.battery_charging_full));
        unitLabel1.setText(getString(R.string.battery_hour));
        unitLabel2.setText(getString(R.string.battery_minute));

        digitImage1.setImageResource(digitDrawables[0]);
        digitImage2.setImageResource(digitDrawables[0]);
        digitImage3.setImageResource(digitDrawables[0]);
        digitImage4.setImageResource(digitDrawables[0]);
    }

    /**
     * Waiting-time display in day and hour units from computeDigits. Unlike updateTimeDisplay, it
     * draws whatever the charge state is.
     */
    public void showWaitingTime() {
        titleText.setTextColor(Color.BLACK);
        titleText.setText(getString(R.string.battery_expected_waiting_time));
        unitLabel1.setText(getString(R.string.battery_day));
        unitLabel2.setText(getString(R.string.battery_hour));

        int[] digits = this.computeDigits();

        digitImage1.setImageResource(digitDrawables[digits[0]]);
        digitImage2.setImageResource(digitDrawables[digits[1]]);
        digitImage3.setImageResource(digitDrawables[digits[2]]);
        digitImage4.setImageResource(digitDrawables[digits[3]]);
    }

    /**
     * Takes the time and status from BatteryReciver's static fields rather than from the
     * arguments, and only moves the level bar. The digits keep the previous time until a status
     * change or a resume redraws them.
     */
    @Override
    public void onBatteryChanged(int batteryLevel, int duringTime,
                                 int batteryStatus) {
        remainingTime = BatteryReciver.batteryMinutes;
        this.batteryStatus = BatteryReciver.chargeStatus;
        progressView.setSecond(batteryLevel);
    }

    /**
     * Chooses the display from BatteryReciver.chargeStatus, not from the arguments; a status
     * outside the four cases leaves the readout as it was.
     */
    @Override
    public void onChargeStatusChanged(int plugged, String status) {
        switch (BatteryReciver.chargeStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                this.showExpectedChargingTime();
                break;

            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                this.showWaitingTime();
                break;

            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                this.showWaitingTime();
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                this.showChargingFull();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.te_charge_protect_fragment,
                container, false);
        BatteryReciver.setListener(this);

        bindViews();

        // Snapshots the shared battery values so the first draw below uses current data.
        remainingTime = BatteryReciver.batteryMinutes;
        batteryStatus = BatteryReciver.chargeStatus;

        // Uses the same state choice as onChargeStatusChanged, so the first frame matches what a
        // status callback would draw.
        if (BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            this.showExpectedChargingTime();
        } else if (BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_DISCHARGING
                || BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            this.showWaitingTime();
        } else if (BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_FULL) {
            this.showChargingFull();
        }

        // The bar starts at the current level; later levels arrive through onBatteryChanged.
        progressView.setSecond(BatteryReciver.batteryLevel);

        return rootView;
    }

    @Override
    public void onResume() {
        // Redraws for the charging or waiting states only; a full battery keeps its last drawing.
        if (BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
            this.showExpectedChargingTime();
        } else if (BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_DISCHARGING
                || BatteryReciver.chargeStatus == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            this.showWaitingTime();
        }
        // Registers again because ChargeProtectMainActivity.onPause clears the BatteryReciver
        // listener.
        BatteryReciver.setListener(this);
        super.onResume();
    }

}
