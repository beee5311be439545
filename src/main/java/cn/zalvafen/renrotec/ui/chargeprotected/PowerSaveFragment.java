/*
 * Offers three power modes, each a row with a check icon and a label giving the expected time left
 * under that mode. A click records the mode in ChargeStatusFragment.powerSaveMode and in the saved
 * BatteryConfig, and moves the check icon. It then applies a set of device settings (brightness,
 * screen timeout, sync, Wi-Fi, mobile data, airplane mode) and refreshes the other page's
 * waiting-time digits. onCreateView restores the saved mode and computes the labels once. Several
 * lifecycle callbacks reset ChargeProtectMainActivity.currentTab to 0.
 */
package cn.zalvafen.renrotec.ui.chargeprotected;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.battery.BatteryReciver;
import cn.zalvafen.renrotec.module.battery.DeviceSettingsManager;
import cn.zalvafen.renrotec.module.common.BatteryConfig;
import cn.zalvafen.renrotec.module.common.ConfigManager;

public class PowerSaveFragment extends Fragment implements View.OnClickListener {
    private View saveView;
    private ImageView powerSavingIcon;
    private ImageView longStandbyIcon;
    private ImageView extremeIcon;
    private TextView powerSavingLabel;
    private TextView standbyLabel;
    private TextView extremeLabel;
    private LinearLayout powerSavingButton;
    private LinearLayout standbyButton;
    private LinearLayout extremeButton;
    private DeviceSettingsManager settingsManager;
    private BatteryConfig configuration;
    /**
     * Snapshot of BatteryReciver.batteryMinutes taken in onCreateView and treated as hours; the
     * labels are not recomputed afterwards.
     */
    private int remainingHours;

    /**
     * Builds a label such as (可用2天7小时) for the time a mode would give. Mode 0 keeps the base
     * hours, 1 adds a truncated 10 percent and 2 adds 30 percent. With 50 base hours, mode 1 gives
     * 55, which is 2 days and 7 hours. Any other mode number gives 0 hours.
     */
    private String formatTimeLabel(int mode) {
        String result = null;
        try {
            int hours = 0;
            if (mode == 0) {
                hours = remainingHours;
            } else if (mode == 1) {
                hours = remainingHours + (int) (remainingHours * 0.1);
            } else if (mode == 2) {
                hours = remainingHours + (int) (remainingHours * 0.3);
            }
            result = "(可用" + (hours / 24) + "天" + (hours % 24) + "小时)";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void bindViews() {
        powerSavingIcon = (ImageView) saveView.findViewById(R.id.power_saving_mode);
        longStandbyIcon = (ImageView) saveView.findViewById(R.id.long_standby_mode);
        extremeIcon = (ImageView) saveView.findViewById(R.id.extreme_mode);
        powerSavingLabel = (TextView) saveView.findViewById(R.id.battery_power_tv);
        standbyLabel = (TextView) saveView.findViewById(R.id.battery_standby_tv);
        extremeLabel = (TextView) saveView.findViewById(R.id.battery_extreme_tv);
        powerSavingButton = (LinearLayout) saveView.findViewById(R.id.battery_lineout1);
        standbyButton = (LinearLayout) saveView.findViewById(R.id.battery_lineout2);
        extremeButton = (LinearLayout) saveView.findViewById(R.id.battery_lineout3);
        powerSavingButton.setOnClickListener(this);
        standbyButton.setOnClickListener(this);
        extremeButton.setOnClickListener(this);
        settingsManager = DeviceSettingsManager.getInstance(getActivity());
    }

    /**
     * Writes the system airplane-mode setting as 1 or 0 and broadcasts
     * ACTION_AIRPLANE_MODE_CHANGED with the new value in the "state" extra. The apply methods call
     * it only on API level 16 and below.
     */
    public static void setAirplaneMode(Context context, boolean on) {
        Settings.System
                .putInt(context.getContentResolver(),
                        Settings.System.AIRPLANE_MODE_ON, on ? 1 : 0);
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", on);
        context.sendBroadcast(intent);
    }

    /**
     * Mode 0: brightness 30, a 60-second timeout, normal ring mode, sync off, Wi-Fi and mobile
     * data on, and airplane mode off on older API levels.
     */
    private void applyPowerSaving() {
        setScreenBrightness(30);
        settingsManager.setScreenTimeout(60000);//屏幕待机时间
        settingsManager.applyNormalRingMode();//普通模式
        settingsManager.disableMasterSync();// 自动同步
        settingsManager.enableWifi();//开启wifi
        settingsManager.enableMobileData();
        settingsManager.setMobileDataEnabled(getActivity(), true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {//4.2以上版本
            // The read defaults to 1 when the setting is missing, so a missing value also opens
            // the system settings screen instead of changing anything.
            int status = Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
            if (status == 1) {
                Intent intent = new android.content.Intent("android.settings.SETTINGS");
                startActivity(intent);
            }
        } else {
            setAirplaneMode(getActivity(), false);
        }
    }

    /**
     * Writes the system brightness value, reads it back with a default of -1, and applies
     * value/100 to this window when that lies in (0, 1]. For example, 30 gives 0.3 and 1 gives
     * 0.01. A missing setting gives -1, which leaves the window brightness unchanged.
     */
    private void setScreenBrightness(int value) {
        Settings.System.putInt(getActivity().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, value);
        Integer brightness = Settings.System.getInt(getActivity()
                        .getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                -1);
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        float percent = brightness / 100f;
        if (percent > 0 && percent <= 1) {
            lp.screenBrightness = percent;
        }
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Mode 1: brightness 15, a 30-second timeout, and sync, Wi-Fi and mobile data off; airplane
     * handling works as in applyPowerSaving.
     */
    private void applyLongStandby() {
        setScreenBrightness(15);
        settingsManager.setScreenTimeout(30000);
        settingsManager.disableMasterSync();
        settingsManager.disableWifi();
        settingsManager.disableMobileData();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            int status = Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
            if (status == 1) {
                Intent intent = new android.content.Intent("android.settings.SETTINGS");
                startActivity(intent);
            }
        } else {
            setAirplaneMode(getActivity(), false);
        }
    }

    /**
     * Mode 2: a 15-second timeout, sync, Wi-Fi and data off, and brightness 1. On API 17 and up it
     * always opens the system settings screen, whatever the status read. On older levels it turns
     * airplane mode on directly.
     */
    private void applyExtreme() {
        settingsManager.setScreenTimeout(15000);
        settingsManager.disableMasterSync();// 自动同步
        settingsManager.disableWifi();
        settingsManager.disableMobileData();
        setScreenBrightness(1);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {//4.2以上版本
            int status = Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
            Intent intent = new android.content.Intent("android.settings.SETTINGS");
            startActivity(intent);
        } else {
            setAirplaneMode(getActivity(), true);
        }
    }

    /**
     * Each row follows the same order. The mode comes first, because updateTimeDisplay reads
     * powerSaveMode. Then come the saved config, the icons, the device settings and finally the
     * redraw, which changes nothing on the other page unless the battery is discharging or not
     * charging.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.battery_lineout1:
                ChargeStatusFragment.powerSaveMode = 0;
                configuration.setMode(0);
                powerSavingIcon
                        .setImageResource(R.drawable.te_charge_checked);
                longStandbyIcon
                        .setImageResource(R.drawable.te_charge_unchecked);
                extremeIcon
                        .setImageResource(R.drawable.te_charge_unchecked);
                this.applyPowerSaving();
                ChargeStatusFragment.updateTimeDisplay(getString(R.string.battery_expected_waiting_time), getString(R.string.battery_day), getString(R.string.battery_hour));
                break;
            case R.id.battery_lineout2:
                ChargeStatusFragment.powerSaveMode = 1;
                configuration.setMode(1);
                powerSavingIcon
                        .setImageResource(R.drawable.te_charge_unchecked);
                longStandbyIcon
                        .setImageResource(R.drawable.te_charge_checked);
                extremeIcon
                        .setImageResource(R.drawable.te_charge_unchecked);
                this.applyLongStandby();
                ChargeStatusFragment.updateTimeDisplay(getString(R.string.battery_expected_waiting_time), getString(R.string.battery_day), getString(R.string.battery_hour));
                break;
            case R.id.battery_lineout3:
                ChargeStatusFragment.powerSaveMode = 2;
                configuration.setMode(2);
                powerSavingIcon
                        .setImageResource(R.drawable.te_charge_unchecked);
                longStandbyIcon
                        .setImageResource(R.drawable.te_charge_unchecked);
                extremeIcon
                        .setImageResource(R.drawable.te_charge_checked);
                this.applyExtreme();
                ChargeStatusFragment.updateTimeDisplay(getString(R.string.battery_expected_waiting_time), getString(R.string.battery_day), getString(R.string.battery_hour));
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        saveView = inflater.inflate(R.layout.te_charge_protect_save_fragment,
                container, false);
        // Read once here, so the three labels reflect the time when the view was built.
        remainingHours = BatteryReciver.batteryMinutes;
        configuration = ConfigManager
                .createBatteryConfiguration(getActivity());
        // Loading the saved mode into the shared field keeps both pages on the same mode before
        // any click.
        ChargeStatusFragment.powerSaveMode = configuration.getMode();
        // Must precede the label and icon updates below, which use the views it finds.
        bindViews();
        powerSavingLabel.setText(this.formatTimeLabel(0));
        standbyLabel.setText(this.formatTimeLabel(1));
        extremeLabel.setText(this.formatTimeLabel(2));
        // A saved mode outside 0 to 2 leaves every icon as the layout defines it.
        if (ChargeStatusFragment.powerSaveMode == 0) {
            powerSavingIcon
                    .setImageResource(R.drawable.te_charge_checked);
            longStandbyIcon
                    .setImageResource(R.drawable.te_charge_unchecked);
            extremeIcon
                    .setImageResource(R.drawable.te_charge_unchecked);
        } else if (ChargeStatusFragment.powerSaveMode == 1) {
            powerSavingIcon
                    .setImageResource(R.drawable.te_charge_unchecked);
            longStandbyIcon
                    .setImageResource(R.drawable.te_charge_checked);
            extremeIcon
                    .setImageResource(R.drawable.te_charge_unchecked);
        } else if (ChargeStatusFragment.powerSaveMode == 2) {
            powerSavingIcon
                    .setImageResource(R.drawable.te_charge_unchecked);
            longStandbyIcon
                    .setImageResource(R.drawable.te_charge_unchecked);
            extremeIcon
                    .setImageResource(R.drawable.te_charge_checked);
        }


        return saveView;
    }

    @Override
    public void onDestroy() {
        // Clears any pending tab request in ChargeProtectMainActivity; onDetach, onPause and
        // onStop do the same.
        ChargeProtectMainActivity.currentTab = 0;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        ChargeProtectMainActivity.currentTab = 0;
        super.onDetach();
    }

    @Override
    public void onPause() {
        ChargeProtectMainActivity.currentTab = 0;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        ChargeProtectMainActivity.currentTab = 0;
        super.onStop();
    }
}
