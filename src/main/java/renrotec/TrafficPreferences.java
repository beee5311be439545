package renrotec;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zalvafen.renrotec.SecurityApplication;

/**
 * Accessors over the "DevNetworkData" preferences. Every setter commits synchronously through one
 * shared editor.
 */
public final class TrafficPreferences {

    private static TrafficPreferences instance = null;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private TrafficPreferences() {
    }

    /**
     * prefs and editor are static and created on first call, which requires
     * SecurityApplication.getContext() to be set. There is no locking.
     */
    public static TrafficPreferences getInstance() {
        if (instance == null) {
            instance = new TrafficPreferences();
        }
        if (prefs == null) {
            prefs = SecurityApplication.getContext().getSharedPreferences("DevNetworkData", Context.MODE_PRIVATE);
        }
        if (editor == null) {
            editor = prefs.edit();
        }
        return instance;
    }

    public final int getGprsClosingDate() {
        // Defaults to 1 when nothing has been stored.
        return this.prefs.getInt("gprs_closing_date", 1);
    }

    public final int getGprsClosingDay() {
        return this.prefs.getInt("gprs_closing_day", 1);
    }

    public final long getGprsUsedForDay() {
        Logger.logErrorWithTag("1", "getGprsUsedForDay :" + this.prefs.getLong("temp_gprs_used_for_day", 0));
        return this.prefs.getLong("gprs_used_for_day", 0);
    }

    /**
     * Only the month-data getter and setter are synchronized on the instance.
     */
    public final synchronized long getGprsUsedForMonthData() {
        return this.prefs.getLong("str_gprs_used_for_month_data", 0);
    }

    public final long getTempDate() {
        // With no stored date this returns the current time, not 0.
        return this.prefs.getLong("temp_date", System.currentTimeMillis());
    }

    public final long getTempGprsDataRx() {
        return this.prefs.getLong("temp_gprs_data_rx", 0);
    }

    public final long getTempGprsDataTx() {
        return this.prefs.getLong("temp_gprs_data_tx", 0);
    }

    public final long getTotalGprs() {
        // Returns -1 when no total has been stored.
        return this.prefs.getLong("total_gprs", -1);
    }

    public final boolean getTrafficAlarmStatus() {
        return this.prefs.getBoolean("traffic_alarm_status", true);
    }

    public final int getTrafficOutMonth() {
        // Returns -1 when no month has been stored.
        return this.prefs.getInt("traffic_out_month", -1);
    }

    public final boolean getTrafficServiceStatus() {
        return this.prefs.getBoolean("traffic_service_status", true);
    }

    public final int getTrafficWarnValue() {
        // Defaults to 10 when nothing has been stored.
        return this.prefs.getInt("traffic_warn_value", 10);
    }

    public final boolean isFirst() {
        return this.prefs.getBoolean("isFirst", true);
    }

    public final void setFirst(boolean isFirst) {
        // commit() writes on the calling thread and returns after the write, so avoid calling it
        // on the UI thread in bulk.
        this.editor.putBoolean("isFirst", isFirst).commit();
    }

    public final void setGprsClosingDate(int date) {
        this.editor.putInt("gprs_closing_date", date).commit();
    }

    public final void setGprsClosingDay(int day) {
        // stored as int so that getGprsClosingDay() can read it back
        this.editor.putInt("gprs_closing_day", day).commit();
    }

    public final void setGprsUsedForDay(long data) {
        Logger.logErrorWithTag("1", "setGprsUsedForDay:" + data);
        this.editor.putLong("gprs_used_for_day", data).commit();
    }

    public final synchronized void setGprsUsedForMonthData(long data) {
        this.editor.putLong("str_gprs_used_for_month_data", data).commit();
    }

    public final void setTempDate(long date) {
        this.editor.putLong("temp_date", date).commit();
    }

    public final void setTempGprsDataRx(long rx) {
        this.editor.putLong("temp_gprs_data_rx", rx).commit();
    }

    public final void setTempGprsDataTx(long tx) {
        this.editor.putLong("temp_gprs_data_tx", tx).commit();
    }

    public final void setTempWifiUsedForDay(long data) {
        this.editor.putLong("temp_wifi_used_for_day", data).commit();
    }

    public final void setTempWifiUsedForMonth(long data) {
        this.editor.putLong("temp_wifi_used_for_month", data).commit();
    }

    public final void setTotalGprs(long total) {
        this.editor.putLong("total_gprs", total).commit();
    }

    public final void setTrafficAlarmStatus(boolean alarm) {
        this.editor.putBoolean("traffic_alarm_status", alarm).commit();
    }

    public final void setTrafficOutMonth(int start) {
        this.editor.putInt("traffic_out_month", start).commit();
    }

    public final void setTrafficServiceStatus(boolean status) {
        this.editor.putBoolean("traffic_service_status", status).commit();
    }

    public final void setTrafficWarnValue(int warn) {
        this.editor.putInt("traffic_warn_value", warn).commit();
    }
}
